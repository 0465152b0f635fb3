/*
 * Builds the home screen from two requests in order. fetchSliderData gets the banners plus the
 * contact phone and email, starts the auto-advancing banner pager when there are banners, then
 * calls getCategories. getCategories loads categories one page at a time into a two-column grid
 * and asks for the next page when the scroll view is touched at its bottom. current_page,
 * total_pages and list hold the paging state and are reset before each fresh load, whether from
 * create, pull-to-refresh or the no-internet panel. A 401 from either request clears stored user
 * data and leaves for a sign-in screen.
 */
package in.voiture.android.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.activities.UserValidationActivity;
import in.voiture.android.adapters.CircularViewPagerHandler;
import in.voiture.android.adapters.HomeBannersPagerAdapter;
import in.voiture.android.adapters.HomeCategoriesAdapter;
import in.voiture.android.callbacks.InternetRefreshCallback;
import in.voiture.android.databinding.FragmentHomeBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.HomeCategoriesModel;
import in.voiture.android.model.HomeSliderResponse;
import in.voiture.android.utils.DetectConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends ParentFragment {

    View view;
    FragmentHomeBinding mBinding;
    /**
     * Filled from the slider reply; being static, they outlive this fragment instance.
     */
    public static String phone, email;
    /**
     * Static, and replaced by each new view in init_SwipeRefreshListener.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;
    boolean isRefreshing = false;
    Handler handler = null;
    Runnable runnable = null;
    public static Timer timer;
    /**
     * current_page is the last page loaded (0 before any), and total_pages is the server's last
     * page number.
     */
    int current_page = 0, total_pages = 0;
    List<HomeCategoriesModel.Datum> list = new ArrayList<>();
    /**
     * Index of the banner moved to by the auto-advance; static, so it carries over between
     * instances.
     */
    public static int currentPage;
    /**
     * Time in milliseconds between automatic banner moves, here 3.5 seconds.
     */
    final long DELAY_MS = 3500;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        view = mBinding.getRoot();
        init_SwipeRefreshListener();
        // Disabled until fetchSliderData gets a 200, so a refresh cannot start before the first
        // load.
        swipeRefreshLayout.setEnabled(false);
        // The fragment object and these fields can outlive its view, so paging restarts from page
        // 1 with an empty list.
        current_page = 0;
        total_pages = 0;
        list.clear();
        fetchSliderData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_UNLOCKED);
        MainActivity.cart.setVisibility(View.GONE);
        MainActivity.icon.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Repeats onStart's toolbar setup each time the fragment returns to the foreground.
        super.onResume();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_UNLOCKED);
        MainActivity.cart.setVisibility(View.GONE);
        MainActivity.icon.setVisibility(View.VISIBLE);
        MainActivity.title.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner auto-advance ends with the view; the next view's slider starts its own.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void init_SwipeRefreshListener() {
        swipeRefreshLayout = mBinding.simpleSwipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                // Restarts the banner auto-advance, as the slider is not fetched again. handler is
                // non-null only after init_Slider has run once.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.removeMessages(0);
                    timer = null;
                    handler.postDelayed(runnable, DELAY_MS);
                }
                // Only categories are fetched again; banners, phone and email keep their values.
                current_page = 0;
                total_pages = 0;
                list.clear();
                // The swipe spinner stops at once; getCategories shows the full progress bar,
                // since current_page is 0.
                swipeRefreshLayout.setRefreshing(false);
                if (DetectConnection.checkInternetConnection(getActivity())) {
                    getCategories();
                } else {
                    Toast.makeText(getActivity(), "Internet Not Available", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    //fetch slider data and init_slider method
    private void fetchSliderData() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.nestedScrollView.setVisibility(View.GONE);
        final Call<HomeSliderResponse> call = apiInterface.slider();
        call.enqueue(new Callback<HomeSliderResponse>() {
            @Override
            public void onResponse(Call<HomeSliderResponse> call, Response<HomeSliderResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // With no banners the slider frame is hidden and init_Slider is skipped, but
                    // categories still load.
                    if (response.body().getBanner().size() == 0) {
                        mBinding.nestedScrollView.setVisibility(View.VISIBLE);
                        mBinding.frameLayout.setVisibility(View.GONE);
                        HomeSliderResponse body = response.body();
                        phone = body.getPhone();
                        email = body.getEmail();
                        getCategories();
                    } else {
                        mBinding.nestedScrollView.setVisibility(View.VISIBLE);
                        mBinding.frameLayout.setVisibility(View.VISIBLE);
                        HomeSliderResponse body = response.body();
                        phone = body.getPhone();
                        email = body.getEmail();
                        init_Slider(body.getBanner());
                        getCategories();
                    }
                    // Pull-to-refresh is enabled only after a 200, whether or not there were
                    // banners.
                    swipeRefreshLayout.setEnabled(true);
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    // A 401 clears the stored tables and goes to Login, finishing the task's
                    // activities below.
                    Config.moveTo(mContext, Login.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<HomeSliderResponse> call, Throwable t) {
                mBinding.nestedScrollView.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.progressBar.setVisibility(View.GONE);
                // The panel's retry re-runs the whole load, starting with the slider.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        fetchSliderData();
                    }
                });

            }
        });
    }

    private void init_Slider(final List<HomeSliderResponse.Banner> banner) {
        // A null or empty list hides the banner frame and starts no auto-advance.
        if (banner == null || (banner.size() == 0)) {
            mBinding.frameLayout.setVisibility(View.GONE);
        } else {
            // Any earlier auto-advance is stopped, so two runnables never move the same pager.
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler.removeMessages(0);
                timer = null;
            }
            mBinding.frameLayout.setVisibility(View.VISIBLE);
            HomeBannersPagerAdapter adapter = new HomeBannersPagerAdapter(getFragmentManager(), banner);
            mBinding.pager.setClipToPadding(false);
            // clipToPadding false lets neighbouring banners show in the padding, 12 px apart.
            mBinding.pager.setPageMargin(12);
            mBinding.pager.setAdapter(adapter);
            mBinding.indicator.setViewPager(mBinding.pager);
            // currentPage is not reset here, so the first automatic move continues from its stored
            // value.
            mBinding.pager.setCurrentItem(0, false);
            mBinding.pager.setOnPageChangeListener(new CircularViewPagerHandler(mBinding.pager));
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // currentPage is static and wraps around. With 3 banners it goes 0, 1, 2, 0.
                    // One left past the end by a longer banner list wraps too.
                    if (currentPage >= banner.size()-1) {
                        currentPage = 0;
                    } else {
                        currentPage++;
                    }
                    mBinding.pager.setCurrentItem(currentPage, true);
                    // Re-posting itself repeats the move every DELAY_MS until removeCallbacks
                    // stops it.
                    handler.postDelayed(this, DELAY_MS);
                }
            };
            handler.postDelayed(runnable, DELAY_MS);
        }
    }

    //get Categories from server
    public void getCategories() {
        // Only the first page uses the full progress bar and hides the content; later pages rely
        // on the small progress set by the scroll listener.
        if (current_page == 0) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            mBinding.nestedScrollView.setVisibility(View.GONE);
        }
        // The pre-increment sends the next page number as a string: "1" on the first call.
        final Call<HomeCategoriesModel> categoriesCall = apiInterface.getCategories("" + ++current_page);
        categoriesCall.enqueue(new Callback<HomeCategoriesModel>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<HomeCategoriesModel> call, Response<HomeCategoriesModel> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // An empty data list hides the whole scroll view, on any page, including ones
                    // after the first.
                    if (response.body().getData().size() == 0) {
                        mBinding.nestedScrollView.setVisibility(View.GONE);
                    } else {
                        mBinding.nestedScrollView.setVisibility(View.VISIBLE);
                        mBinding.categorieslayout.setVisibility(View.VISIBLE);
                        HomeCategoriesModel body = response.body();
                        // The server's page numbers replace the local counter, and decide whether
                        // more pages remain.
                        current_page = body.getMeta().getCurrent_page();
                        total_pages = body.getMeta().getLast_page();
                        // Pages are appended, and each reply installs a new adapter over the whole
                        // accumulated list.
                        list.addAll(body.getData());
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                        mBinding.categoryRv.setLayoutManager(manager);
                        HomeCategoriesAdapter adapter = new HomeCategoriesAdapter(mContext, list, mConstant, mPref);
                        mBinding.categoryRv.setAdapter(adapter);
                        mBinding.nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                View view = mBinding.nestedScrollView.getChildAt(mBinding.nestedScrollView.getChildCount() - 1);
                                // diff is the distance from the visible bottom to the content's
                                // bottom: child bottom 2000, height 800 and scrollY 1200 give 0.
                                int diff = (view.getBottom() - (v.getHeight() + v.getScrollY()));
                                if (diff == 0) { // if diff is zero, then the bottom has been reached
                                    // The small progress shows while a page loads, so one page
                                    // is asked for at a time.
                                    if (current_page < total_pages && mBinding.progress.getVisibility() != View.VISIBLE) {
                                        mBinding.progress.setVisibility(View.VISIBLE);
                                        getCategories();
                                    }
                                }
                                // Returning false lets the scroll view still handle the touch.
                                return false;
                            }
                        });
                    }
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    // A 401 here goes to UserValidationActivity, unlike the slider's 401, which
                    // goes to Login.
                    Config.moveTo(mContext, UserValidationActivity.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<HomeCategoriesModel> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.categorieslayout.setVisibility(View.GONE);
                mBinding.nestedScrollView.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // Paging is reset before retrying, so the list does not hold entries from
                        // before the failure.
                        current_page = 0;
                        total_pages = 0;
                        list.clear();
                        fetchSliderData();
                    }
                });
            }
        });
    }
}
