/*
 * Hosts the app's main screen: a drawer, a toolbar and one frame that shows a single fragment at a
 * time. onCreate always puts Home on the back stack first, then may stack ServiceDetailFragment or
 * MyOrderFragment based on intent extras. Drawer items and toolbar buttons push further fragments
 * or pop the stack. Toolbar widgets sit in static fields readable from other classes.
 * lockUnlockDrawer swaps the menu button for back and home buttons, and onBackPressed reads that
 * button state to choose between popping a fragment and the double-press exit.
 */
package in.voiture.android.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import in.voiture.android.R;
import in.voiture.android.fragments.FAQ;
import in.voiture.android.fragments.Home;
import in.voiture.android.fragments.MyOrderFragment;
import in.voiture.android.fragments.MyProfileFragment;
import in.voiture.android.fragments.MyVehicleFragment;
import in.voiture.android.fragments.PrivacyPolicyFragment;
import in.voiture.android.fragments.ServiceDetailFragment;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    /**
     * currency holds the rupee sign used as the shared currency symbol.
     */
    public static String currency = "\u20b9", userId;
    private LinearLayout drawerTopLayout;
    /**
     * These static view references are set in initViews and point at the views of the most
     * recently created MainActivity.
     */
    public static DrawerLayout drawerLayout;
    public static ProgressBar progressBar;
    public static TextView title;
    public static ImageView menu, home, cart, back, icon, search, notification;
    public AppBarLayout appbar_layout;
    public static TextView cartCount;
    Fragment cartFarg;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Set by the first back press on the top-level screen and reset 2000 ms later; a second press
     * while it is set exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    public static View searchLayout, toolbar;
    String id;
    private FirebaseAnalytics mFirebaseAnalytics;
    int currentVersion, force_update_version, recomended_update_version;
    String __Open_ID = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Setting FLAG_FULLSCREEN and then clearing it on the next line leaves the window without
        // the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
        // A non-null __Open_ID extra opens that service's detail screen on top of Home.
        id = getIntent().getStringExtra("__Open_ID");
        toolbar = findViewById(R.id.toolbar);

        Fragment fragment = new Home();
        // Home is added rather than replaced and still goes onto the back stack, so it is the
        // bottom entry that clearTopStack keeps.
        loadFragment(fragment, false);

        if (id != null) {
            fragment = new ServiceDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            fragment.setArguments(bundle);
            loadFragment(fragment, true);
        }
        // Tapping the drawer's header area closes the drawer.
        drawerTopLayout.setOnClickListener((View v) -> drawerLayout.closeDrawer(Gravity.LEFT));

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.myVehicle:
                        loadFragment(new MyVehicleFragment(), true);
                        break;
                    case R.id.myBooking:
                        loadFragment(new MyOrderFragment(), true);
                        break;
                    case R.id.call:
                        call();
                        break;
                    case R.id.email:
                        openGmail();
                        break;
                    case R.id.faq:
                        loadFragment(new FAQ(), true);
                        break;
                    case R.id.privacypolicy:
                        loadFragment(new PrivacyPolicyFragment(), true);
                        break;
                    case R.id.myProfile:
                        loadFragment(new MyProfileFragment(), true);
                        break;

                }
                // Returning false leaves the tapped item unhighlighted in the drawer.
                return false;
            }
        });


        displayFirebaseRegId();

        // show_orders=true opens the bookings list over whatever onCreate loaded before, Home or a
        // service detail.
        if (getIntent().getBooleanExtra("show_orders", false)) {
            loadFragment(new MyOrderFragment(), true);
        }
    }

    public void headerEffect(int scroll, int collapse) {
        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // The two flags are OR-ed together. SCROLL plus ENTER_ALWAYS lets the toolbar scroll off
        // and come back on any upward scroll, while passing EXIT_UNTIL_COLLAPSED twice yields just
        // that one flag.
        toolbarLayoutParams.setScrollFlags(scroll | collapse);
    }

    private void displayFirebaseRegId() {
        // Reads the registration id from the private ah_firebase preferences (mode 0) and only
        // logs it.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);
        Log.e("FCM", "Firebase reg id: " + regId);
        if (TextUtils.isEmpty(regId))
            Log.d("Firebase", "Firebase Reg Id is not received yet!");
    }

    private void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        progressBar = findViewById(R.id.progressBar);
        title = findViewById(R.id.title);
        menu = findViewById(R.id.menu);
        home = findViewById(R.id.home);
        cart = findViewById(R.id.cart);
        back = findViewById(R.id.back);
        icon = findViewById(R.id.icon);
        search = findViewById(R.id.search);
        notification = findViewById(R.id.notification);
        appbar_layout = findViewById(R.id.appbar_layout);
        drawerTopLayout = findViewById(R.id.drawerTopLayout);
    }

    @Override
    public void onBackPressed() {
        // The menu button is visible when lockUnlockDrawer last ran with a mode other than
        // LOCKED_CLOSED, so back is treated as an exit request instead of a fragment pop.
        if (menu.getVisibility() == View.VISIBLE) {
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }
            doubleBackToExitPressedOnce = true;

            Toast.makeText(this, "Press back once more to exit", Toast.LENGTH_SHORT).show();

            // Example: a second press 1.5 s after the first finds the flag still set and calls
            // finishAffinity. At 2.5 s the flag is already false, so the toast shows again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

            return;
        } else {
            // On inner screens the default back handling pops the top fragment off the stack.
            super.onBackPressed();
        }
    }

    private void checkTopStackfrag() {
    }

    public void lockUnlockDrawer(int lockMode) {
        drawerLayout.setDrawerLockMode(lockMode);

        // Locked closed marks inner screens: the menu button gives way to back and home, and the
        // toolbar stays pinned until collapsed.
        if (lockMode == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            menu.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            home.setVisibility(View.VISIBLE);
            headerEffect(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED,
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            menu.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);
            home.setVisibility(View.GONE);
            headerEffect(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL,
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
    }

    @OnClick({R.id.menu, R.id.home, R.id.back, R.id.cart, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu:
                // Opening is skipped if the drawer is already open.
                if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.back:
                // The back and home buttons both work on the fragment back stack rather than
                // finishing the activity.
                removeCurrentFragmentAndMoveBack();
                break;
            case R.id.home:
                clearTopStack();
                break;
        }
    }

    private void call() {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with Home.phone filled in; the user still places the
        // call.
        phoneIntent.setData(Uri.parse("tel:" + Home.phone));
        startActivity(phoneIntent);
    }

    private void openGmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        String className = null;
        String packageName = null;

        // Look for the Gmail app (full or lite) to send the feedback mail
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(emailIntent, 0);
        // When several Gmail activities match, the loop stops at the first one with a non-empty
        // class name. When none matches, the intent stays implicit and the system picks a mail
        // app.
        for (ResolveInfo info : resInfos) {
            if (info.activityInfo.packageName.equals("com.google.android.gm") || info.activityInfo.packageName.equals("com.google.android.gm.lite")) {
                className = info.activityInfo.name;
                packageName = info.activityInfo.packageName;
                if (className != null && !className.isEmpty()) {
                    break;
                }
            }
        }
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{Home.email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Of " + getResources().getString(R.string.app_name));
        if (packageName != null && className != null) {
            emailIntent.setClassName(packageName, className);
        }

        // If no app can handle the send intent, the exception is caught and nothing happens.
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    public void clearTopStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            // popBackStack is asynchronous, so the count does not change during the loop. With 4
            // entries it queues 3 pops and leaves the bottom one, the Home added in onCreate.
            for (int i = 1; i < manager.getBackStackEntryCount(); i++) {
                manager.popBackStack();
            }
        }
    }

    public void removeCurrentFragmentAndMoveBack() {
        FragmentManager manager = getSupportFragmentManager();
        // Queues a single pop; the fragment change happens after this method returns.
        manager.popBackStack();
    }

    public void removeTopMultipleFragmentsAndMoveBack(int pos) {
        FragmentManager manager = getSupportFragmentManager();
        // pos must not exceed the back-stack size, or the method throws before popping anything.
        // For example, pos 2 with 3 entries queues two pops and leaves one.
        if (pos > manager.getBackStackEntryCount()) {
            throw new NullPointerException("");
        }
        if (manager != null) {
            for (int i = 1; i <= pos; i++) {
                manager.popBackStack();
            }
        }
    }

    // false adds the fragment on top of the current one, true replaces it
    public void loadFragment(Fragment fragment, Boolean replace) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!replace) {
            transaction.add(R.id.frameLayout, fragment);
        } else {
            transaction.replace(R.id.frameLayout, fragment);
        }
        // Both branches add to the back stack, so every loaded fragment, including Home, can be
        // popped by back or by the pop helpers.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
