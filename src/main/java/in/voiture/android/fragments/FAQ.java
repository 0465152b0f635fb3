/*
 * Shows the FAQ as HTML fetched from the server. onCreateView binds the views and starts getFAQ at
 * once, which keeps the WebView hidden behind a progress bar until the reply arrives. A 200 loads
 * the reply's data as HTML. A 401 clears four preference tables and goes to Login, and a network
 * failure shows a toast. onStart locks the drawer and sets the title.
 */
package in.voiture.android.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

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

public class FAQ extends ParentFragment {

    View view;
    @BindView(R.id.faq)
    WebView faq;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faq, container, false);
        // Binding must come before getFAQ, which touches faq and progress_bar immediately.
        ButterKnife.bind(this, view);
        getFAQ();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title.setText("FAQ");
    }

    public void getFAQ() {
        progress_bar.setVisibility(View.VISIBLE);
        faq.setVisibility(View.GONE);
        final Call<FaqResponse> call = apiInterface.FAQ();
        call.enqueue(new Callback<FaqResponse>() {
            @Override
            public void onResponse(Call<FaqResponse> call, final Response<FaqResponse> response) {
                progress_bar.setVisibility(View.GONE);
                faq.setVisibility(View.VISIBLE);
                if (response.code() == 200) {
                    // The HTML is passed as a string with a null base URL and UTF-8 encoding.
                    faq.loadDataWithBaseURL(null, response.body().getData(), "text/html", "utf-8", null);
                } else if (response.code() == 401) {
                    // A 401 signs the user out locally by clearing these four stored tables.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // cannot return to signed-in screens.
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<FaqResponse> call, Throwable t) {
                // On failure only the progress bar is cleared; the WebView stays hidden.
                progress_bar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });
    }
}
