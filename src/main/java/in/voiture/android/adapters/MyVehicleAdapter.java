/*
 * Shows the user's vehicles as rows and lets each row either open an edit screen or delete the
 * vehicle after a confirmation. Edit puts the chosen item into a Bundle for AddvehicleFragment and
 * hands it to MainActivity. Delete opens a SweetAlertDialog whose Remove button calls
 * deleteVehicle, which sends the vehicle id through Retrofit. On a 200 response the item is
 * removed from the shared list, the rows are redrawn and the owner's callback runs; on a 401 the
 * stored session tables are cleared and the app returns to Login. The context is cast to
 * MainActivity for edits and to Activity for deletes.
 */
package in.voiture.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.callbacks.OnVehicleUpdateCallback;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.extras.Config;
import in.voiture.android.fragments.AddvehicleFragment;
import in.voiture.android.model.AddVehicleResponse;
import in.voiture.android.model.ViewVehicleResponse;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;
import in.voiture.android.utils.AppLog;
import in.voiture.android.utils.Dialogs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVehicleAdapter extends RecyclerView.Adapter<MyVehicleAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Owned by the caller and changed here: a successful delete removes an element from this same
     * list.
     */
    List<ViewVehicleResponse.Datum> data;
    GlobalConstant mConstant;
    UserPreferences mPref;
    ApiInterface2 apiInterface;
    OnVehicleUpdateCallback onVehicleUpdateCallback;


    public MyVehicleAdapter(Context context, List<ViewVehicleResponse.Datum> data, GlobalConstant mConstant, UserPreferences mPref, ApiInterface2 apiInterface, OnVehicleUpdateCallback onVehicleUpdateCallback) {
        mContext = context;
        this.data = data;
        this.mConstant = mConstant;
        this.mPref = mPref;
        this.apiInterface = apiInterface;
        this.onVehicleUpdateCallback = onVehicleUpdateCallback;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps RecyclerView layout params while
        // leaving the attach step to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_vehicle_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The row reuses address-named views: brand goes in address_type, model in phone, vehicle
        // number in pincode, and the address in address_des.
        holder.address_type.setText(data.get(position).getBrand_name());
        holder.phone.setText(data.get(position).getModel_number());
        holder.pincode.setText(data.get(position).getVehicle_number());
        holder.address_des.setText(data.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout layout;
        TextView address_type,phone,pincode,address_des; AppCompatCheckBox address_img; ImageView  iv_edit,iv_delete;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            address_type = itemView.findViewById(R.id.address_type);
            phone = itemView.findViewById(R.id.phone);
            pincode = itemView.findViewById(R.id.pincode);
            address_des = itemView.findViewById(R.id.address_des);
            layout = itemView.findViewById(R.id.layout);
            address_img = itemView.findViewById(R.id.address_img);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            // Click listeners are set once per holder rather than on each bind, so they read the
            // holder's current position at click time. This keeps them pointing at the right item
            // after rows shift.
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Bundle carries the whole item under "editAddress", which requires the
                    // item to be Serializable, and its id separately under "vehicle_id".
                    Fragment fragment = new AddvehicleFragment(1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("editAddress", data.get(getPosition()));

                    bundle.putString("vehicle_id",data.get(getPosition()).getId());
                    fragment.setArguments(bundle);
                    ((MainActivity)mContext).loadFragment(fragment,true);
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog's confirm button is looked up by id and restyled before its
                    // listener is replaced. Because the replacement takes over the confirm action,
                    // it has to dismiss the dialog itself.
                    final SweetAlertDialog dialog = Config.getSweetAlertDialog(mContext,"Do you want to remove this vehicle","",SweetAlertDialog.WARNING_TYPE);
                    final Button button = dialog.findViewById(R.id.confirm_button);

                    button.setBackgroundColor(button.getContext().getResources().getColor(R.color.headerblack));
                    button.setTextColor(button.getContext().getResources().getColor(R.color.colorPrimary));
                    button.setText("Remove");


                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read when Remove is pressed and passed together with
                            // the list the adapter shows.
                            deleteVehicle(getPosition(),data);
                            dialog.dismissWithAnimation();
                        }
                    });
                }
            });

        }
    }
    /**
     * Builds, but does not show, a focusable wrap-content popup holding edit_delete_buttons. The
     * layout is inflated with no parent, so its root layout params are dropped and the popup's own
     * width and height apply instead. The caller must show it, for example at a rectangle from
     * locateView.
     */
    public PopupWindow popupDisplay() {

        final PopupWindow popupWindow = new PopupWindow(mContext);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.edit_delete_buttons, null);

        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);

        return popupWindow;
    }
    /**
     * Same as popupDisplay but with the delete_button layout.
     */
    public PopupWindow popupDisplay1() {

        final PopupWindow popupWindow = new PopupWindow(mContext);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.delete_button, null);

        popupWindow.setFocusable(true);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);

        return popupWindow;
    }
    /**
     * Returns the view's bounds in screen coordinates. For example, a view at screen position (40,
     * 300) that is 200 wide and 50 high gives left 40, top 300, right 240 and bottom 350. A null
     * view, or a failed location lookup, gives null.
     */
    public static Rect locateView(View v)
    {
        int[] loc_int = new int[2];
        if (v == null) return null;
        try
        {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe)
        {
            //Happens when the view doesn't exist on screen anymore.
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    /**
     * Builds its own Retrofit client from the token stored under user_table/user_token, and shows
     * a progress dialog that needs the context to be an Activity.
     */
    private void deleteVehicle(final int position, final List<ViewVehicleResponse.Datum> data) {
        Api api = new Api();
        ApiInterface2 ai = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog((Activity) mContext,"Deleting Address...");
        // The call is asynchronous; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can touch views and the adapter directly.
        ai.deleteVehicle(data.get(position).getId()).enqueue(new Callback<AddVehicleResponse>() {
            @Override
            public void onResponse(Call<AddVehicleResponse> call, Response<AddVehicleResponse> response) {
                // The progress dialog is dismissed first, whatever the response code.
                pDialog.dismiss();
                if (response.code() == 200) {
                    // On 200 the body is assumed present so its message can be shown as a toast.
                    AppLog.getInstance().printToast(mContext,response.body().getMessage());
                    // The item is removed from the list shared with the owner, all rows are
                    // redrawn, and then the callback lets the owner refresh its own state.
                    data.remove(position);
                    notifyDataSetChanged();
                    onVehicleUpdateCallback.onVehicleUpdated();
                }else if (response.code() == 401){
                    // A 401 clears all four stored tables and opens Login. finishAffinity then
                    // closes this activity and those below it in the task, so Back cannot return
                    // to the signed-in screens.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mContext, Login.class);
                    ((Activity) mContext).finishAffinity();
                }else{
                    AppLog.getInstance().printToast(mContext,"Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<AddVehicleResponse> call, Throwable t) {
                pDialog.dismiss();
                // Transport or conversion failures show only the generic connection-error string.
                AppLog.getInstance().printToast(mContext,mContext.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

}
