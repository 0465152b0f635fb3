/*
 * Turns each incoming FCM data message into a system notification that opens MainActivity with the
 * message's openid. onMessageReceived reads title, message, openid, image and name from the data
 * map, then branches on API level. On Android 8.0 and later it makes sure the shared
 * high-importance channel exists and posts a notification bound to that channel. On older versions
 * it builds a legacy notification that carries its own sound and priority. Both paths download the
 * image link synchronously, attach it as a big picture, and post under id 0, so each new message
 * replaces the previous one.
 */
package in.voiture.android.FCM;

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

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.preferences.UserPreferences;
import in.voiture.android.utils.AppLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 1. handle Data  message here
 * 2. if app is in foreground when notification arrived
 */

public class MyFirebaseMessagingService2 extends FirebaseMessagingService
{
    private static final String TAG = MyFirebaseMessagingService2.class.getSimpleName();
    /**
     * PushReceiverIntentService creates a channel under the same id with identical settings, so it
     * does not matter which service creates it first.
     */
    public static final String ANDROID_CHANNEL_ID = "in.voiture.android";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";
    /**
     * Overwritten for every message, so they hold only the most recent message's values.
     */
    String title, message, openid, type, value, name, image;
    NotificationManager notificationManager;
    int count = 0;
    public static int NOTIFICATION_ID;
    private Context mContext;
    UserPreferences mPref;
    GlobalConstant mConstant;


    /**
     * Firebase calls this on a background thread, which is what permits the blocking image
     * download further down.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        mContext = getApplicationContext();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);

        // Fetched before the branch because createChannels and both notify calls read this field.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // API 26 is Android 8.0, where a notification without a valid channel is not shown. The
        // channel is therefore created before each post; creating it again with the same values
        // leaves it unchanged.
        if (Build.VERSION.SDK_INT >= 26)
        {
            createChannels();
            title = remoteMessage.getData().get("title");
            message = remoteMessage.getData().get("message");
            openid = remoteMessage.getData().get("openid");
            image = remoteMessage.getData().get("image");
            name = remoteMessage.getData().get("name");
            // The id is always 0, so a new message replaces any notification this app last posted
            // with id 0, including one from PushReceiverIntentService.
            notificationManager.notify(0, getAndroidChannelNotification(title, message, openid, type,image,name).build());
        } else
        {
            // Before 8.0 there are no channels. The whole data map is logged, and
            // createNotification sets sound and priority on the notification itself.
            AppLog.getInstance().printLog(mContext,"data payload" + remoteMessage.getData());
            createNotification(remoteMessage);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void createNotification(RemoteMessage remoteMessage)
    {

        title = remoteMessage.getData().get("title");
        message = remoteMessage.getData().get("message");
        openid = remoteMessage.getData().get("openid");
        image = remoteMessage.getData().get("image");
        name = remoteMessage.getData().get("name");

        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
        notificationStyle.setSummaryText(message);
        Bitmap picture = null;

        // The link is fetched synchronously. A malformed or unreachable URL throws an IOException,
        // and data that cannot be decoded makes decodeStream return null. In either case picture
        // stays null and the notification is still posted.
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

        // openid reaches MainActivity under the __Open_ID extra.
        Intent notificationIntent = new Intent(mContext, MainActivity.class);

        notificationIntent.putExtra("__Open_ID",openid);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap carries the newest openid.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Pre-8.0 devices have no channel, so priority and default sound are set here. The
        // large-icon cast requires appicon to be a bitmap drawable; any other drawable type throws
        // ClassCastException.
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
     * Called before every post. The system keeps one channel per id, and IMPORTANCE_HIGH lets its
     * notifications show as heads-up.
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

        // Must run before notify on 8.0 and later, which is why onMessageReceived calls it first.
        notificationManager.createNotificationChannel(androidChannel);
    }

    /**
     * Returns an unbuilt builder bound to ANDROID_CHANNEL_ID, and the caller builds and posts it.
     * It reads mContext, so it depends on onMessageReceived having set that field first.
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

        // The same blocking download as createNotification; any failure leaves picture null.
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
        // CLEAR_TOP removes any activities above an existing MainActivity in its task instead of
        // stacking another copy on top.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        notificationIntent.putExtra("__Open_ID",openid);

        // FLAG_ONE_SHOT lets this PendingIntent fire only once. FLAG_UPDATE_CURRENT replaces the
        // extras of the request-code-0 intent, so a tap delivers the latest openid.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


        // setColor tints the small icon with colorPrimary. On 8.0 and later the priority is
        // ignored and the channel's importance applies instead.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.mipmap.appicon)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setStyle(new Notification.BigPictureStyle().bigPicture(picture).setBigContentTitle(title));
    }
}
