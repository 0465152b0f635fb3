/*
 * Shows the signed-in user's orders as a paged list, one page per request through the apiInterface
 * inherited from ParentFragment. onCreateView resets the paging state and then either opens the
 * login dialog or calls viewOrder. Each successful page is appended to order_list, and the whole
 * list is handed to a new adapter. A touch listener on the scrolling panel asks for the next page
 * once the last child's bottom meets the visible bottom. A 401 clears four stored preference
 * tables and moves to Login, while a network failure shows a panel whose refresh starts again from
 * page 1.
 */
package in.voiture.android.fragments;

import android.content.Context;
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

import butterknife.OnClick;

import in.voiture.android.R;
import in.voiture.android.activities.Login;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.adapters.MyOrderAdapter;
import in.voiture.android.callbacks.InternetRefreshCallback;
import in.voiture.android.callbacks.OnLoginCallbackListener;
import in.voiture.android.callbacks.OnTaskSendCallback;
import in.voiture.android.databinding.MyOrderFragmentBinding;
import in.voiture.android.extras.Config;
import in.voiture.android.model.MyOrderResponse;
import in.voiture.android.views.UserValidationDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderFragment extends ParentFragment {

    MyOrderFragmentBinding mBinding ;
    View view ;

    /**
     * These counters are static, so every instance of this fragment shares them. current_page is
     * the last page received and total_pages is the server's last page.
     */
    static int current_page = 0;
    static int total_pages = 0;

    /**
     * Holds every row received so far across pages, and the adapter is given this same list. It is
     * cleared only in onCreateView and on a retry after failure.
     */
    List<MyOrderResponse.Datum> order_list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.my_order_fragment, container, false);
        view = mBinding.getRoot();

        // Reset for each new view, so reopening the screen does not carry on from a page reached
        // by an earlier view and does not show earlier rows twice once page 1 is appended again.
        current_page = 0;
        total_pages = 0;

        order_list.clear();

        // Without a session, nothing is fetched until the login dialog reports success, and only
        // then does userLoginRequest call viewOrder.
        if ( !mPref.isUserLoggedin() ){
            userLoginRequest();
        } else {
            viewOrder();
        }

        // Sets the login and sign-up listeners directly on the buttons, not through the @OnClick
        // method below.
        getClick();
        return view ;
    }

    /**
     * Asks for the page after current_page. The counter is left as it is until the page arrives,
     * so from 0 the first request is for "1" and a page that failed is asked for again. On a 200,
     * the server's meta then overwrites both counters.
     */
    public void viewOrder(){
        // The full-screen progress bar is used only for the first page. Later pages show the
        // smaller mBinding.progress, which the scroll listener turns on.
        if( current_page == 0 ) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }
        Call<MyOrderResponse> call = apiInterface.viewMyOrders(""+(current_page + 1));
        call.enqueue(new Callback<MyOrderResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<MyOrderResponse> call, Response<MyOrderResponse> response) {
                // Every response hides both spinners and the no-internet panel before its status
                // code is checked, so the loading state is cleared even for a 401 or another error
                // code.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);

                MyOrderResponse mResult = response.body();
                if(response.code() == 200){
                    // The server's meta sets both counters. For example, current_page 2 with
                    // last_page 5 lets the scroll listener ask for page 3 next, and current_page 5
                    // stops further requests.
                    current_page = mResult.getMeta().getCurrent_page();
                    total_pages = mResult.getMeta().getLast_page();

                    // Rows are appended, not replaced, so the list grows with every page.
                    // setOrdersData then rebuilds the adapter over the whole list.
                    order_list.addAll(mResult.getData());
                    setOrdersData(order_list);

                    // load the next page once the list is scrolled to its bottom
                    mBinding.searchedDataPanel.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // The panel's last child holds the content, and diff is how far that
                            // child's bottom lies below the visible area. For example, a bottom of
                            // 2400 with a height of 1600 and a scrollY of 800 gives 0, which means
                            // the end has been reached.
                            View view = mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1);
                            int diff = (view.getBottom() - (mBinding.searchedDataPanel.getHeight() + mBinding.searchedDataPanel.getScrollY()));

                            if (diff == 0) {
                                // No request is made once the last page the server reported is
                                // loaded, nor while the small progress shows a page loading.
                                if( current_page < total_pages && mBinding.progress.getVisibility() != View.VISIBLE ) {
                                    mBinding.progress.setVisibility(View.VISIBLE);
                                    viewOrder();
                                }
                            }
                            // Returning false leaves the touch unconsumed, so the panel still
                            // scrolls normally.
                            return false;
                        }
                    });
                }
                else if(response.code() == 401){
                    // Stored user, booking, search and session data are cleared before Login
                    // opens. finishAffinity then finishes this activity and those below it in the
                    // task.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                }
                else {
                    // Any other status code is shown as the empty-orders layout. Its continue
                    // button asks MainActivity to load the Home fragment.
                    mBinding.emptyOrdersLayout.setVisibility(View.VISIBLE);
                    mBinding.searchedDataPanel.setVisibility(View.GONE);
                    mBinding.continueShopping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity)mContext).loadFragment(new Home(),true);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<MyOrderResponse> call, Throwable t) {
                // On failure nothing is appended and the counters keep their values until the
                // refresh resets them.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.emptyOrdersLayout.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // The retry starts again from page 1 with an empty list.
                        current_page = 0;
                        total_pages = 0;
                        order_list.clear();
                        viewOrder();
                    }
                });
            }
        });
    }

    /**
     * Builds a single-column grid with a new manager and adapter on every call, both over the
     * shared order_list. The callback given to the adapter does nothing.
     */
    private void setOrdersData(List<MyOrderResponse.Datum> order_list) {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        mBinding.myOrdersRecyclerView.setLayoutManager(manager);
        MyOrderAdapter adapter = new MyOrderAdapter(mContext, order_list, getActivity(), new OnTaskSendCallback() {
            @Override
            public void ontaskSend() {

            }
        });
        mBinding.myOrdersRecyclerView.setAdapter(adapter);
    }

    /**
     * Each time the fragment starts, the drawer is locked closed, and MainActivity's shared
     * toolbar hides its icon and shows this screen's title.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity)getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.icon.setVisibility(View.GONE);
        MainActivity.title.setVisibility(View.VISIBLE);
        MainActivity.title.setText("My Services");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard for this view's window as the view is torn down.
        if (mBinding.getRoot() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }
    }

    /**
     * Cancelling the dialog shows the inline login panel, whose buttons call this method again.
     * Success refreshes the parent's objects, hides the panel and loads the first page.
     */
    private void userLoginRequest() {
        UserValidationDialog.getInstance(mContext, "",new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                mBinding.loginLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onSuccess() {
                updateParentObjects();
                mBinding.loginLayout.setVisibility(View.GONE);
                viewOrder();
            }
        }).show(getFragmentManager(), "dialog");
    }

    /**
     * Login and sign-up both open the same dialog, and the changePassword case does nothing.
     * MyOrderFragment_ViewBinding's listeners call this method.
     */
    @OnClick({R.id.loginNow, R.id.txtSignUp, R.id.changePassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginNow:
                userLoginRequest();
                break;
            case R.id.txtSignUp:
                userLoginRequest();
                break;
            case R.id.changePassword:
                break;
        }
    }

    /**
     * Both buttons open the login dialog through plain click listeners.
     */
    public void getClick(){
        mBinding.loginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginRequest();
            }
        });
        mBinding.txtSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginRequest();
            }
        });
    }
}
