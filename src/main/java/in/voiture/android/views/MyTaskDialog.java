/*
 * Shows the tasks of one order in a full-screen dialog. onCreate reads the order id from the
 * arguments and builds an API client with the stored token. onCreateView wires the two close
 * controls and calls viewTask at once, which shows the progress bar, requests the tasks and then
 * either fills the RecyclerView with a MyTaskAdapter or shows a message in its place. Closing only
 * dismisses, and the host activity hears of it when it listens for dismissals.
 */
package in.voiture.android.views;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.voiture.android.R;
import in.voiture.android.adapters.MyTaskAdapter;
import in.voiture.android.callbacks.OnTaskSendCallback;
import in.voiture.android.callbacks.OnTaskUpdateCallback;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.databinding.MyTaskBinding;
import in.voiture.android.model.MyTaskResponse;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.retrofit.Api;
import in.voiture.android.retrofit.ApiInterface2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full-screen list of the tasks of one order, loaded from the API. The order id comes from the
 * "id" argument (MyOrderAdapter sets it).
 */
public class MyTaskDialog extends DialogFragment {
    /**
     * Shared by every instance; a dialog the framework recreates without getInstance still sees
     * the last value set.
     */
    static OnTaskSendCallback callbackListener;
    private Context mContext;
    View view;
    MyTaskBinding mBinding;
    private GlobalConstant mConstant;
    private UserPreferences mPref;
    private ApiInterface2 apiInterface;
    private String order_id;

    /**
     * The listener is static, so every instance shares it and each later call replaces it. The
     * context argument is not used.
     */
    public static MyTaskDialog getInstance(Context context, OnTaskSendCallback mCallbackListener) {
        callbackListener = mCallbackListener;
        return new MyTaskDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        // The arguments must be set before the dialog is shown, or getArguments is null and this
        // throws; a missing "id" key leaves order_id null.
        order_id = getArguments().getString("id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.my_task, container, false);
        view = mBinding.getRoot();

        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });

        mBinding.closepanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });

        // The request starts on every view creation, so a recreated view fetches the tasks again.
        viewTask();

        return view;
    }

    public void viewTask() {

        mBinding.progressbar.setVisibility(View.VISIBLE);

        // Sends order_id exactly as it came from the arguments, with no check that it is present.
        Call<MyTaskResponse> call = apiInterface.myTask(order_id);
        call.enqueue(new Callback<MyTaskResponse>() {
            @Override
            public void onResponse(Call<MyTaskResponse> call, Response<MyTaskResponse> response) {
                mBinding.progressbar.setVisibility(View.GONE);

                // Only status 200 with at least one task fills the list. Anything else hides the
                // list and shows "No Task Found".
                if (response.code() == 200 && response.body() != null && response.body().getTasks() != null
                        && response.body().getTasks().size() > 0) {

                    mBinding.addressRv.setVisibility(View.VISIBLE);
                    mBinding.errormsg.setVisibility(View.GONE);

                    // A new layout manager and adapter are set on each successful load, replacing
                    // any earlier list.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    mBinding.addressRv.setLayoutManager(mLayoutManager);

                    // The adapter receives the task list plus the shared constants and
                    // preferences; its update callback does nothing, so changes made through the
                    // adapter do not reload this list.
                    MyTaskAdapter mAdapter = new MyTaskAdapter(mContext, response.body().getTasks(), mConstant, mPref,
                            new OnTaskUpdateCallback() {
                                @Override
                                public void onTaskUpdate() {

                                }
                            });
                    mBinding.addressRv.setAdapter(mAdapter);

                } else {

                    mBinding.addressRv.setVisibility(View.GONE);
                    mBinding.errormsg.setVisibility(View.VISIBLE);
                    // The same text covers a non-200 code, a null body, a null list and an empty
                    // list.
                    mBinding.errormsg.setText("No Task Found");

                }
            }

            @Override
            public void onFailure(Call<MyTaskResponse> call, Throwable t) {
                mBinding.progressbar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                mBinding.addressRv.setVisibility(View.GONE);
                mBinding.errormsg.setVisibility(View.VISIBLE);
                // Network and conversion failures use the same message slot as the empty case but
                // show the connection error text.
                mBinding.errormsg.setText(getResources().getString(R.string.internet_connection_error));
            }
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The default dialog is kept, so back only dismisses; unlike LoginDialog, no callback
        // runs.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // ActionBar.LayoutParams inherits MATCH_PARENT, the same value as FrameLayout's, so
            // the window fills the screen.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        // Sets the enter and exit animation after the dialog window exists.
        wmlp.windowAnimations = R.style.popup_window_animation;
    }

    public void closeDialog() {
        // Close and the close panel both dismiss without notifying any listener.
        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal to a host activity that listens for it.
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
