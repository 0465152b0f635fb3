/*
 * Shows two kinds of modal dialog: a spinning progress dialog tinted with colorPrimary, and an
 * Ok/Cancel alert that reports the chosen button to a listener.
 */
package in.voiture.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.voiture.android.R;
import in.voiture.android.callbacks.OnAlertPopupClickListener;

public class Dialogs {

    /**
     * The user cannot cancel the dialog, so the caller must keep the returned dialog and dismiss
     * it when the work ends.
     */
    public static SweetAlertDialog showProgressDialog(Activity activity,String message){

        SweetAlertDialog pDialog = new SweetAlertDialog(activity,SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.colorPrimary));
        pDialog.setTitleText(message);
        pDialog.setCancelable(false);
        pDialog.show();
        return pDialog;
    }

    /**
     * The listener must not be null, because each button calls it before dismissing. Closing the
     * alert with the back key calls neither callback.
     */
    public static void showAltertPopup(Context context, String title, String message, final OnAlertPopupClickListener onAlertPopupClickListener){

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onAlertPopupClickListener.onOkButtonpressed();
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onAlertPopupClickListener.onCancelButtonPressed();
                        dialog.dismiss();
                    }
                }).show();
    }

}
