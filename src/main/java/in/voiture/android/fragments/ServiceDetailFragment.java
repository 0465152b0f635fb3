/*
 * Shows the detail screen for one service: the "id" argument drives a detail request whose 200
 * response fills an image slider, the title and an HTML description in a WebView, and then starts
 * a second request for related services. The main panels and the booking cards stay hidden until
 * the WebView reports a finished page, which a background thread polls for, or appear at once when
 * there is no description. The last service id and title are kept in static fields and the whole
 * response in GlobalVariables, so other screens can read them without a reference to this
 * fragment.
 */
package in.voiture.android.fragments;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import in.voiture.android.GlobalVariables;
import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.adapters.CircularViewPagerHandler;
import in.voiture.android.adapters.DetailPageSliderPagerAdapter;
import in.voiture.android.adapters.ServiceByCategoryAdapter;
import in.voiture.android.callbacks.InternetRefreshCallback;
import in.voiture.android.databinding.ServiceDetailFragmentBinding;
import in.voiture.android.model.ServiceByCategoryModel;
import in.voiture.android.model.ServiceDetailResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceDetailFragment extends ParentFragment {
    /**
     * Only set by setPager; every other access goes through mBinding.pager, which is the same
     * view.
     */
    private ViewPager mPager;
    /**
     * Slider sources for the pager adapter, rebuilt on each successful detail response.
     */
    ArrayList<String> sliderImages = new ArrayList<>();
    ServiceDetailFragmentBinding mBinding;
    View view;
    /**
     * Overwritten on every 200 detail response, so these always describe the most recently loaded
     * service, whichever instance loaded it.
     */
    public static String servicename;
    public static String serviceid;
    String id;
    /**
     * Holds only the detail request so onDestroyView can cancel it; the related-services call is a
     * local variable in getRelatedProducts.
     */
    Call<ServiceDetailResponse> call;

    /**
     * Written by the WebViewClient callbacks; isWebviewLoaded is also read by the polling thread
     * started in setData.
     */
    boolean loadingFinished = true;
    boolean redirect = false;
    boolean isWebviewLoaded = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.service_detail_fragment, container, false);
        view = mBinding.getRoot();
        // The fragment must be created with an arguments bundle holding an "id" string, since the
        // request starts right away with it.
        id = getArguments().getString("id");
        getServiceDetail(id);
        return view;
    }

    /**
     * This method is used to fetch the service detail
     *
     * @param id the service id
     */
    private void getServiceDetail(String id) {
        // Hidden again in both callbacks, so the spinner never outlives the request.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        call = apiInterface.getServiceDetail(id);
        call.enqueue(new Callback<ServiceDetailResponse>() {
            @Override
            public void onResponse(Call<ServiceDetailResponse> call, Response<ServiceDetailResponse> response) {

                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // Assumes a non-null body with data whenever the code is 200.
                    serviceid = response.body().getData().getId();
                    servicename = response.body().getData().getService_title();

                    // OPTIONAL IMAGE SLIDER
                    ServiceDetailResponse mModel = response.body();
                    GlobalVariables.serviceDetailResponse = response.body();
                    // Cleared first so a retry rebuilds the list instead of appending to the
                    // previous images.
                    sliderImages.clear();
                    // The primary image is always the first page; with two optional images the
                    // list holds three entries and setPager attaches the indicator.
                    sliderImages.add(mModel.getData().getPrimary_image());
                    for (int i = 0; i < mModel.getData().getOptional_images().size(); i++)
                        sliderImages.add(mModel.getData().getOptional_images().get(i).getImage());
                    setPager();
                    // Set Data for Servie name and service content in webview
                    setData(response.body().getData());
                    // fetch related services
                    getRelatedProducts(id);
                } else {
                    // Any non-200 code hides only the card; the progress bar and no-internet panel
                    // were already hidden above.
                    mBinding.cardView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ServiceDetailResponse> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                // Both content containers are hidden so the no-internet panel is the only thing on
                // screen.
                mBinding.nestedScrollView.setVisibility(View.GONE);
                mBinding.cardView.setVisibility(View.GONE);
                Log.e("error", t.toString());
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // A retry restarts both requests with the id captured from the first call.
                        getServiceDetail(id);
                        getRelatedProducts(id);
                    }
                });
            }
        });
    }

    /**
     * This method is used to show all data
     */
    private void visibleData() {
        // Reached only from setData, after the description has loaded or when there is none to
        // load.
        mBinding.nestedScrollView.setVisibility(View.VISIBLE);
        mBinding.cardView.setVisibility(View.VISIBLE);
    }

    /**
     * This method is used to set data of service name and service content
     *
     * @param data here we pass data
     */
    private void setData(ServiceDetailResponse.Data data) {

        // The description HTML is loaded as inline data with no base URL, so relative links inside
        // it have nothing to resolve against.
        mBinding.postDescWebView.loadDataWithBaseURL(null, data.getMain_description(), "text/html", "utf-8", null);

        mBinding.postDescWebView.setWebViewClient(new WebViewClient() {

            // Every link is loaded in this same WebView and true is returned, so navigation never
            // leaves the screen; a new URL arriving before the previous page finished is marked as
            // a redirect.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                view.loadUrl(url);
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingFinished = false;

            }

            public void onPageFinished(WebView view, String url) {
                // Trace: after a redirect, loadingFinished stays false and redirect is reset; a
                // plain load sets loadingFinished true and leaves redirect false.
                if (!redirect) {
                    loadingFinished = true;
                }

                if (!loadingFinished || redirect) {
                    redirect = false;
                }
                // Set on any finished page, redirect or not, which is what releases the polling
                // thread in setData.
                isWebviewLoaded = true;

                super.onPageFinished(view, url);
            }
        });
        // The title is shown straight away, but its containers stay hidden until visibleData runs.
        mBinding.productName.setText(data.getService_title());

        if (data.getMain_description() != null && !data.getMain_description().isEmpty()) {
            // wait for the description to finish loading before showing the content
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Checks every 300 ms for at most 100 rounds, about 30 seconds; a page that
                    // finishes after 1 second is seen on the fourth check at 1200 ms, and if it
                    // never finishes the content stays hidden.
                    for (int i = 0; i < 100; i++) {
                        try {
                            Thread.sleep(300);
                            if (isWebviewLoaded) {
                                // Views may only be touched on the main thread. Posting through the
                                // view drops the work once the user has left the screen.
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        init_AddTocartPanel();
                                        visibleData();
                                    }
                                });
                                return;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }).start();
        } else {
            // No description means nothing to wait for, so the panels are shown on the calling
            // thread.
            init_AddTocartPanel();
            visibleData();
        }

    }

    /**
     * Banner Image Slider
     */
    private void setPager() {

        mPager = mBinding.pager;

        // The child fragment manager scopes the slider's pages to this fragment.
        DetailPageSliderPagerAdapter mAdapter = new DetailPageSliderPagerAdapter(getChildFragmentManager(), sliderImages);
        mPager.setAdapter(mAdapter);

        mBinding.pager.setOnPageChangeListener(new CircularViewPagerHandler(mBinding.pager));

        // The indicator is attached only when there are at least two images; a single image shows
        // the pager without it.
        if (sliderImages.size() > 1) {

            mBinding.indicator.setViewPager(mBinding.pager);

        } else if (sliderImages.size() == 0) {

            mBinding.pager.setVisibility(View.GONE);

        }

    }


    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.title.setText("Detail");
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the detail request if it is still in flight when the view goes away.
        if (call != null)
            call.cancel();
    }

    public void getRelatedProducts(String serviceId) {
        // Shares the progress bar with the detail request, so whichever response arrives first
        // hides it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        Call<ServiceByCategoryModel> call = apiInterface.getRelatedService(serviceId);
        call.enqueue(new Callback<ServiceByCategoryModel>() {
            @Override
            public void onResponse(@NonNull Call<ServiceByCategoryModel> call, @NonNull Response<ServiceByCategoryModel> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // An empty related list hides the whole similar-products panel instead of
                    // showing an empty list.
                    if (response.body().getData().size() == 0) {
                        mBinding.similarProductsPanel.setVisibility(View.GONE);
                    } else {
                        mBinding.similarProductsPanel.setVisibility(View.VISIBLE);
                        ServiceByCategoryModel serviceByCategoryModel = response.body();

                        // A new layout manager and adapter are created on every successful
                        // response, replacing any previous ones.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        mBinding.Productsrv.setLayoutManager(mLayoutManager);

                        ServiceByCategoryAdapter mAdapter = new ServiceByCategoryAdapter(
                                mContext, serviceByCategoryModel.getData(), mConstant, mPref);
                        mBinding.Productsrv.setAdapter(mAdapter);
                    }
                } else {
                    mBinding.similarProductsPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceByCategoryModel> call, @NonNull Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                // On failure the panel keeps whatever visibility it had; only the error is logged.
                Log.e("error", t.toString());
            }
        });
    }

    /**
     * This method is used to implement sticky bottom card view
     */
    private void init_AddTocartPanel() {
        // The inline card and its sticky copy are set up the same way, so either one can be used
        // to book.
        mBinding.optBottomCardView.bookMyService(getFragmentManager());
        mBinding.bottomCardView.bookMyService(getFragmentManager());

        // optBottomCardView is a sticky copy of the inline bottomCardView. Both end positions add
        // the same height, so the test is really inline top < sticky top. For example, with the
        // sticky card at y=1700, the inline card at 1600 hides it and at 1900 shows it again.
        // The listener is the scroll view's own, so it goes with the view.
        mBinding.nestedScrollView.setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        int[] topView = new int[2];
                        // Window coordinates are used for both cards, so the two y values can be
                        // compared directly.
                        mBinding.optBottomCardView.getLocationInWindow(topView);

                        //find cart panel distance from top
                        Rect bottomCardRect = new Rect();
                        int[] bottomView = new int[2];
                        mBinding.bottomCardView.getGlobalVisibleRect(bottomCardRect);
                        mBinding.bottomCardView.getLocationInWindow(bottomView);

                        Log.d("WIDTH        :", String.valueOf(bottomCardRect.width()));
                        Log.d("HEIGHT       :", String.valueOf(bottomCardRect.height()));
                        Log.d("left         :", String.valueOf(bottomCardRect.left));
                        Log.d("right        :", String.valueOf(bottomCardRect.right));
                        Log.d("start", "bottom " + bottomView[1]);

                        int bottomViewEnd = bottomView[1] + bottomCardRect.height();
                        int topViewEnd = topView[1] + bottomCardRect.height();
                        // The current visibility is checked first, so the sticky card changes
                        // state once per crossing rather than on every scroll event.
                        if (bottomViewEnd < topViewEnd && mBinding.optBottomCardView.getVisibility() == View.VISIBLE) {
                            mBinding.optBottomCardView.setVisibility(View.GONE);
                        } else if (bottomViewEnd >= topViewEnd && mBinding.optBottomCardView.getVisibility() == View.GONE) {
                            mBinding.optBottomCardView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
