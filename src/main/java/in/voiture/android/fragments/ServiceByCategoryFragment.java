/*
 * Lists the services of one category, loading them page by page as the user scrolls. onCreateView
 * reads the category id and name, resets the paging state and the list, and requests the first
 * page. getServices always asks for page current_page + 1. A 200 response with data stores the
 * page counters from meta, appends the items to the shared list, rebuilds the adapter, and
 * installs a touch listener that requests the next page at the bottom. A failure shows a
 * no-internet panel whose refresh starts again from page one.
 */
package in.voiture.android.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.activities.UserValidationActivity;
import in.voiture.android.adapters.ServiceByCategoryAdapter;
import in.voiture.android.callbacks.InternetRefreshCallback;
import in.voiture.android.databinding.ServiceByCategoryFragmentBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.ServiceByCategoryModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceByCategoryFragment extends ParentFragment {

    ServiceByCategoryFragmentBinding mBinding;
    View view;
    String id;
    String cat_name;
    /**
     * current_page is the last page received, with 0 meaning none yet; total_pages is the server's
     * last page.
     */
    int current_page = 0, total_pages = 0;

    /**
     * Accumulates items from every page loaded so far; the adapter is always given this whole
     * list.
     */
    List<ServiceByCategoryModel.Datum> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.service_by_category_fragment, container, false);
        view = mBinding.getRoot();
        id = getArguments().getString("id");
        cat_name = getArguments().getString("cat_name");

        // Fields outlive the view, so when the view is recreated the counters and list are reset
        // to avoid duplicating earlier items.
        current_page = 0;
        total_pages = 0;
        list.clear();
        getServices(id);
        return view;
    }

    public void getServices(final String catid) {

        // The full-screen progress bar is only for the first page; later pages show the smaller
        // progress view instead.
        if (current_page == 0)
            mBinding.progressBar.setVisibility(View.VISIBLE);

        // String concatenation sends the text "null" when catid is null. The page after
        // current_page is asked for; the counter moves only when the page arrives.
        Call<ServiceByCategoryModel> call = apiInterface.getServiceByCategory("" + catid, "" + (current_page + 1));
        call.enqueue(new Callback<ServiceByCategoryModel>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<ServiceByCategoryModel> call, Response<ServiceByCategoryModel> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);

                if (response.code() == 200) {
                    ServiceByCategoryModel serviceByCategoryModel = response.body();

                    // An empty data array on any page, not just the first, hides both panels and
                    // shows the message.
                    if (response.body().getData().size() == 0) {
                        mBinding.titlePanel.setVisibility(View.GONE);
                        mBinding.productsPanel.setVisibility(View.GONE);
                        mBinding.errormsg.setVisibility(View.VISIBLE);
                        mBinding.errormsg.setText("No service Found");
                    } else {
                        mBinding.errormsg.setVisibility(View.GONE);
                        mBinding.titlePanel.setVisibility(View.GONE);
                        mBinding.productsPanel.setVisibility(View.VISIBLE);
                        mBinding.titleTv.setText(cat_name);

                        // Example: meta current 1 and last 3 lets a bottom touch request page 2.
                        // After page 3 arrives, 3 < 3 is false and requests stop.
                        current_page = serviceByCategoryModel.getMeta().getCurrent_page();
                        total_pages = serviceByCategoryModel.getMeta().getLast_page();
                        list.addAll(serviceByCategoryModel.getData());

                        // A span count of 1 lays the grid out as a single vertical column.
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                        mBinding.rvProducts.setLayoutManager(layoutManager);
                        // A new adapter over the accumulated list is set after each page, so the
                        // view shows every page loaded so far.
                        ServiceByCategoryAdapter adapter = new ServiceByCategoryAdapter(mContext, list, mConstant, mPref);
                        mBinding.rvProducts.setAdapter(adapter);

                        // The listener is replaced after each page and keeps using the same catid.
                        mBinding.nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // The last child's bottom minus (viewport height + scroll offset)
                                // is zero only at the very end. Example: bottom 2400, height 800,
                                // scrollY 1600 gives 0.
                                if (mBinding.nestedScrollView.getChildAt(mBinding.nestedScrollView.getChildCount() - 1)
                                        .getBottom() - (v.getHeight() + v.getScrollY()) == 0) {

                                    // The small progress shows while a page loads, so one page
                                    // is asked for at a time.
                                    if (current_page < total_pages && mBinding.progress.getVisibility() != View.VISIBLE) {
                                        mBinding.progress.setVisibility(View.VISIBLE);
                                        getServices(catid);
                                    }
                                }
                                // Returning false leaves the touch event to the scroll view, so
                                // scrolling still works.
                                return false;
                            }
                        });
                    }
                } else if (response.code() == 401) {
                    // A 401 is handled as in the privacy page, except that the user is sent to
                    // UserValidationActivity.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");

                    Config.moveTo(mContext, UserValidationActivity.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<ServiceByCategoryModel> call, Throwable t) {
                // Every content view is hidden, leaving only the no-internet panel.
                mBinding.titlePanel.setVisibility(View.GONE);
                mBinding.productsPanel.setVisibility(View.GONE);
                mBinding.errormsg.setVisibility(View.GONE);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // The refresh resets paging before retrying, so items already loaded are
                        // discarded and loading restarts at page one.
                        current_page = 0;
                        total_pages = 0;
                        list.clear();
                        getServices(catid);
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        // cat_name is set in onCreateView, which runs before onStart, so the toolbar shows the
        // category name.
        MainActivity.title.setText(cat_name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard using the root view's window token as the view is destroyed.
        if (mBinding.getRoot() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot()
                    .getWindowToken(), 0);
        }
    }
}
