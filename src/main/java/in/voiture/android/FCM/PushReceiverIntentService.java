/*
 * Shows a notification for each GCM message passed on by PushNotificationReceiver, which starts
 * this service while holding a wake lock. onHandleIntent reads the intent's extras, keeps only
 * ordinary GCM messages, and hands the bundle to sendNotification. Like the FCM messaging service,
 * sendNotification either posts through the shared high-importance channel on Android 8.0 and
 * later or builds a legacy notification with sound and high priority. Both paths download the
 * image link synchronously and post under id 0. The wake lock is released only after this work, on
 * every path, so the device stays awake through the download.
 */
package in.voiture.android.FCM;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.utils.AppLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * IntentService handles intents one at a time on a single worker thread, so two messages never
 * write the fields below at the same moment.
 */
public class PushReceiverIntentService extends IntentService {
    /**
     * Same channel id and name as MyFirebaseMessagingService2; both services create the channel
     * with identical settings.
     */
    public static final String ANDROID_CHANNEL_ID = "in.voiture.android";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";
    /**
     * Reset from each bundle, so they hold only the latest message's values.
     */
    String title, message, openid, type, value, name, image;
    NotificationManager notificationManager;
    int count = 0;
    public static int NOTIFICATION_ID;
    private Context mContext;
    UserPreferences mPref;
    GlobalConstant mConstant;


    /**
     * The name is given to the IntentService worker thread.
     */
    public PushReceiverIntentService()
    {
        super("GcmIntentService");
    }

    /**
     * Runs on the worker thread, and the service stops itself once its queue is empty.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        mContext = getApplicationContext();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        // Obtained before sendNotification because createChannels and both notify calls read it.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // Only regular GCM messages are shown; other message types are ignored.
        if (!extras.isEmpty() && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                .equals(messageType))
        { // has effect of unparcelling Bundle
            // sendNotification runs synchronously, image download included, so the wake lock is
            // released only after the notification has been posted.
            sendNotification(extras);
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        PushNotificationReceiver.completeWakefulIntent(intent);
    }

    /**
     * Put the message into a notification and post it.
     */

    private void sendNotification(Bundle bundle) {

        // API 26 is Android 8.0, where a channel is required. Creating it again with the same
        // values on later messages leaves it unchanged.
        if (Build.VERSION.SDK_INT >= 26)
        {
            createChannels();
            title = bundle.getString("title");
            message = bundle.getString("message");
            openid = bundle.getString("openid");
            image = bundle.getString("image");
            name = bundle.getString("name");
            // The id is always 0, so this replaces whatever notification the app last posted with
            // id 0, including one from MyFirebaseMessagingService2.
            notificationManager.notify(0, getAndroidChannelNotification(title, message, openid, type,image,name).build());
        } else
        {
            // Below 8.0 the whole bundle is logged and the legacy builder is used.
            AppLog.getInstance().printLog(mContext,"data payload" + bundle);
            createNotification(bundle);
        }
    }

    /**
     * Logs the title and type before building; type is read here only for the log.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void createNotification(Bundle bundle) {

        AppLog.getInstance().printLog(getApplicationContext(),"push notification");
        AppLog.getInstance().printLog(getApplicationContext(),"title::::::--------   "+bundle.getString("title"));
        AppLog.getInstance().printLog(getApplicationContext(),"type::::::--------   "+bundle.getString("type"));

        // A missing key makes getString return null, and that null then goes to the builder as
        // title or text.
        title = bundle.getString("title");
        message = bundle.getString("message");
        openid = bundle.getString("openid");
        image = bundle.getString("image");
        name = bundle.getString("name");

        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
        notificationStyle.setSummaryText(message);
        Bitmap picture = null;

        // A blocking download on the worker thread. A malformed or unreachable link throws an
        // IOException, and data that cannot be decoded makes decodeStream return null. Either way
        // picture stays null and the notification still goes out.
        try {
            //get objects from a LINK
            URL url = new URL(image);
            InputStream in = url.openStream();
            picture = BitmapFactory.decodeStream(in);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        notificationStyle.bigPicture(picture);

        Intent notificationIntent = new Intent(mContext, MainActivity.class);
        // openid reaches MainActivity under the __Open_ID extra.
        notificationIntent.putExtra("__Open_ID", openid);

        PendingIntent pendingIntent;
            // Request code 0 with FLAG_UPDATE_CURRENT shares one PendingIntent whose extras are
            // replaced, so a tap carries the latest openid.
            pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Pre-8.0 devices have no channel, so sound and priority are set on the notification
        // itself. The large-icon cast requires appicon to be a bitmap drawable; any other type
        // throws ClassCastException.
        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(R.drawable.appicon)
                .setTicker(title)
                .setWhen(0)
                .setLargeIcon(((BitmapDrawable) (getResources().getDrawable(R.drawable.appicon))).getBitmap())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new Notification.BigPictureStyle().bigPicture(picture).setBigContentTitle(title))
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText(message).build();

        // Same fixed id 0 as the 8.0 path.
        notificationManager.notify(0, notification);
    }


    /**
     * IMPORTANCE_HIGH allows heads-up display, and VISIBILITY_PRIVATE hides the content on a
     * secure lock screen.
     */
    @RequiresApi(api = 26)
    public void createChannels() {
        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
                ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets whether notification posted to this channel should vibrate.
        androidChannel.enableVibration(true);
        // Sets the notification light color for notifications posted to this
        // channel, if the device supports this feature.
        androidChannel.setLightColor(Color.GREEN);
        // Sets whether notifications posted to this channel appear on the lockscreen or not
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        // Must run before notify on 8.0 and later, which is why sendNotification calls it first.
        notificationManager.createNotificationChannel(androidChannel);
    }

    /**
     * Returns an unbuilt builder for ANDROID_CHANNEL_ID. It reads mContext, so it depends on
     * onHandleIntent having set that field first. Unlike the FCM service's version, it sets no
     * CLEAR_TOP flag, no one-shot flag and no color.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title, String message, String openid, String type,
                                                              String image,String name)
    {
        /**
         create object of NotificationCompat.BigPictureStyle class
         with use of setSummaryText we will add descriptor for notification
         */
        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
        notificationStyle.setSummaryText(message);
        Bitmap picture = null;

        // The same blocking download as createNotification, with the same null fallback.
        try {
            //get objects from a LINK
            URL url = new URL(image);
            InputStream in = url.openStream();
            picture = BitmapFactory.decodeStream(in);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        /**
         set created Bitmap to bigPicture method which will return BigPictureStyle object
         */
        notificationStyle.bigPicture(picture);
        Intent notificationIntent = new Intent(mContext, MainActivity.class);
        notificationIntent.putExtra("__Open_ID",openid);

        PendingIntent pendingIntent;
            // Without FLAG_ONE_SHOT this PendingIntent can fire more than once; its extras are
            // updated as in the legacy path.
            pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Priority has no effect on 8.0 and later, where the channel's IMPORTANCE_HIGH decides how
        // the notification is shown.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.appicon)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setStyle(new Notification.BigPictureStyle().bigPicture(picture).setBigContentTitle(title));
    }
}
