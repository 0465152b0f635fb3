package in.voiture.android;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import backend.BackendServer;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.preferences.UserPreferences;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs in-process on the port the build names
 * (backend.port, which the app's voiture.api.root points at) and is reset to its seed before each test,
 * and the app is installed as the start installs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start's screen (AppLauncher)
public abstract class BackendTest {

    /** The seeded user of stubs/backend/seed.json. */
    protected static final String SEED_PHONE = "+919876543210";
    protected static final String SEED_PASSWORD = "secret12";

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(Integer.getInteger("backend.port", 18080));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetServerAndInstall() throws Exception {
        server.reset();
        AppLauncher.install();
    }

    /** Runs what a test's last click queued (Butter Knife re-enables clicks from the main looper). */
    @After
    public void drainMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static UserPreferences prefs() {
        UserPreferences pref = new UserPreferences();
        pref.preferencesInitialize(app());
        return pref;
    }

    /** Idles the main looper until the condition holds (Retrofit and Volley answer on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached within 10 s");
    }

    /** Logs the seeded user in on the server and stores the token as the app does after a login. */
    protected static String signIn() {
        String token = post("login", "phone=" + enc(SEED_PHONE) + "&password=" + enc(SEED_PASSWORD))
                .get("token").getAsString();
        prefs().setDataInPref("user_table", "phone_no", SEED_PHONE);
        prefs().setDataInPref("user_table", "user_token", token);
        return token;
    }

    /** A form POST to the stand-in's API, as a second client would send it. */
    protected static JsonObject post(String path, String form) {
        return post(path, form, null);
    }

    /** The same, signed in as the holder of token (sent as the app sends it: "Bearer token"). */
    protected static JsonObject post(String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("voiture.api.root") + path)
                    .openConnection();
            c.setRequestMethod("POST");
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** A finger drags the scroll view's content up past its end and lifts there. */
    protected static void dragToEnd(ViewGroup scroll) {
        shadowOf(getMainLooper()).idle();
        int x = scroll.getWidth() / 2;
        int y = scroll.getHeight() - 1;
        int distance = scroll.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x,
                    y - distance * step / 20, 0));
        }
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, y - distance, 0));
    }

    protected static Fragment shown(MainActivity activity) {
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
}
