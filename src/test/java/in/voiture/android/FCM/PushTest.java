/*
 * Tests the app's push handling against the in-process backend server. A messaging-event intent
 * goes to MyFirebaseMessagingService2 directly, or arrives as a receive broadcast that the app
 * turns into a PushReceiverIntentService start. The posted notification is then read back from the
 * shadow NotificationManager. Tapping sends the notification's content intent, and the
 * MainActivity intent it starts must carry the message's openid as __Open_ID, which startMain
 * turns into the service detail screen. The token-refresh test runs MyFirebaseInstanceIDService
 * after signIn and waits until the new token reaches both the app's preferences and the server's
 * user record.
 */
package in.voiture.android.FCM;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import in.voiture.android.BackendTest;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.fragments.ServiceDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 Push: FCM data message, token refresh, GCM broadcast. */
public class PushTest extends BackendTest {

    /**
     * Builds the payload that both delivery paths share. The image URL is built from the
     * voiture.sms.root system property, and the first test expects the picture behind it to end up
     * in the notification's EXTRA_PICTURE.
     */
    private static Intent message(String title, String openid) {
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", title)
                .putExtra("message", "Flat 20% off this week")
                .putExtra("openid", openid)
                .putExtra("image", System.getProperty("voiture.sms.root") + "images/offer.png")
                .putExtra("name", "Offer");
    }

    /**
     * Returns every notification posted so far. The size checks rely on Robolectric giving each
     * test a fresh application, so the count starts at zero.
     */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** Taps the notification: its content intent is sent and the activity it starts is returned. */
    private static Intent tap(Notification notification) throws Exception {
        PendingIntent content = notification.contentIntent;
        content.send();
        // Sending the PendingIntent makes the shadow record the activity it would start on the
        // application, and getNextStartedActivity pops that record. The assertion fails if the
        // notification targets any activity other than MainActivity.
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void anFcmMessageIsNotifiedAndItsTapOpensTheService() throws Exception {
        Intent intent = message("Foam Wash offer", "101");
        // Nothing waits after startCommand, so the notification must already be posted when
        // startCommand returns.
        Robolectric.buildService(MyFirebaseMessagingService2.class, intent).create().startCommand(0, 1);
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("Foam Wash offer", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Flat 20% off this week", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull("the picture is downloaded", shown.extras.getParcelable(Notification.EXTRA_PICTURE));

        Intent opened = tap(shown);
        // The intent that opens MainActivity carries the message's openid under the key __Open_ID.
        // Built from that intent, MainActivity must show the service detail screen for 101.
        assertEquals("101", opened.getStringExtra("__Open_ID"));
        MainActivity main = startMain(opened);
        assertTrue(shown(main) instanceof ServiceDetailFragment);
    }

    @Test
    public void aTokenRefreshIsStoredAndSentToTheServer() {
        // Signs in first, so that the seeded user's server record has a device_token field to
        // check.
        signIn();
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // The new token is stored under regId in the ah_firebase preferences before startCommand
        // returns. The copy in user_table and the upload to the server happen later, hence the
        // waitFor before the server's record is read.
        String regId = app().getSharedPreferences("ah_firebase", 0).getString("regId", null);
        assertNotNull(regId);
        waitFor(() -> regId.equals(prefs().getPrefData("user_table", "device_token")));
        assertEquals(regId, server.user(SEED_PHONE).get("device_token").getAsString());
    }

    @Test
    public void aGcmBroadcastGoesThroughTheIntentServiceToANotification() throws Exception {
        // The same payload is sent as a receive broadcast. The copy with message_type
        // deleted_messages must still start the intent service but must post nothing. Only the
        // plain broadcast after it yields a notification, and its tap carries openid 201.
        Intent gcm = message("Wax Polish offer", "201").setAction("com.google.android.c2dm.intent.RECEIVE");
        app().sendBroadcast(new Intent(gcm).putExtra("message_type", "deleted_messages"));
        runStartedService();
        assertTrue("only plain messages are shown", notifications().isEmpty());

        app().sendBroadcast(gcm);
        runStartedService();
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("Wax Polish offer", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("201", tap(shown).getStringExtra("__Open_ID"));
    }

    /** Runs the service the receiver asked for, as the host would, until it has handled the intent. */
    private static void runStartedService() {
        // The start is recorded only after the broadcast has been delivered on the main looper, so
        // the test polls for it instead of reading it at once.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(PushReceiverIntentService.class.getName(), start.getComponent().getClassName());
        Service service = Robolectric.buildService(PushReceiverIntentService.class, start).create()
                .startCommand(0, 1).get();
        // The intent service handles its intent on a worker thread, so the test waits until the
        // service stops itself with start id 1, the id passed to startCommand here, before
        // anything reads notifications.
        waitFor(() -> shadowOf(service).getStopSelfId() == 1); // IntentService stops itself once handled
    }
}
