package in.voiture.android.extras;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Static helpers shared by screens, adapters and dialogs.
 */
public class Config {

    /**
     * The password rule of the sign-up screen: 6 or more characters after trimming. Otherwise the
     * field shows the error and takes the focus.
     */
    public static boolean validatePassword(EditText mPassword) {
        if (mPassword.getText().toString().trim().length() > 5) {
            return true;
        } else {
            if (mPassword.getText().toString().trim().length() > 0) {
                mPassword.setError("Password must be of 6 characters");
                mPassword.requestFocus();
                return false;
            } else {
                mPassword.setError("Please Fill This");
                mPassword.requestFocus();
                return false;
            }
        }
    }

    /**
     * Accepts a well-formed email address (trimmed). Otherwise the field shows the error and takes
     * the focus.
     */
    public static boolean validateEmail(EditText etEmail, Context context) {
        String email = etEmail.getText().toString().trim();
        if (email.isEmpty()) {
            etEmail.setError("Please Fill This");
            etEmail.requestFocus();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError("Please enter a valid email");
            etEmail.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Starts the given activity. The callers pass an activity as the context and finish their
     * task themselves right after.
     */
    public static void moveTo(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }

    /**
     * Builds and shows a dialog with a Cancel button that just closes it. It is returned already
     * shown, so its views (e.g. confirm_button) can be looked up and restyled by the caller.
     */
    public static SweetAlertDialog getSweetAlertDialog(Context context, String title, String content, int type) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, type);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setCancelText("Cancel");
        dialog.show();
        return dialog;
    }
}
