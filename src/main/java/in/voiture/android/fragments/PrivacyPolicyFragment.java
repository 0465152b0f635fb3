/*
 * Fetches the privacy policy as HTML and renders it in a WebView, reusing the FAQ layout and the
 * FaqResponse model. onCreateView binds the views and then calls getPrivacyPolicy. A 200 response
 * loads the HTML. A 401 clears four preference tables, opens Login and closes the activity stack.
 * Any other code shows the web view without new content, and a network failure shows a toast.
 */
package in.voiture.android.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.extras.Config;
import in.voiture.android.model.FaqResponse;
import in.voiture.android.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyFragment extends ParentFragment {

    View view;
    @BindView(R.id.faq)
    WebView faq;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_faq supplies both the faq WebView and the progress bar used for this page.
        view = inflater.inflate(R.layout.fragment_faq, container, false);
        // Binding must happen before getPrivacyPolicy, which uses faq and progress_bar.
        ButterKnife.bind(this, view);
        getPrivacyPolicy();
        return view;
    }

    private void getPrivacyPolicy() {
        progress_bar.setVisibility(View.VISIBLE);
        // The web view stays hidden until a response arrives.
        faq.setVisibility(View.GONE);

        Call<FaqResponse> call = apiInterface.privacypolicy();
        call.enqueue(new Callback<FaqResponse>() {
            @Override
            public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                progress_bar.setVisibility(View.GONE);
                // The web view is made visible for every response code, before the code is
                // checked.
                faq.setVisibility(View.VISIBLE);

                if (response.code() == 200) {
                    FaqResponse cmsresponse = response.body();
                    // The HTML string is rendered directly; with a null base URL the page loads as
                    // about:blank.
                    faq.loadDataWithBaseURL(null, cmsresponse.getData(), "text/html", "utf-8", null);
                } else if (response.code() == 401) {
                    // Clearing these tables removes the stored user_token that ParentFragment
                    // reads, so the next client is built without it.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");

                    Config.moveTo(mActivity, Login.class);
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // cannot return to the logged-out screens.
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<FaqResponse> call, Throwable t) {
                // On failure the web view stays hidden and only a toast is shown; there is no
                // retry here.
                progress_bar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title.setText("Privacy Policy");
    }
}
