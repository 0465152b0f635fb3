/*
 * Started service that marks the sign-up OTP as expired. Thirty minutes after each start, and
 * every thirty minutes after that, a Timer thread sets SignUp__.isOTPValid to false.
 */
package in.voiture.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import in.voiture.android.activities.SignUp__;

import java.util.Timer;
import java.util.TimerTask;

public class OTPValidationService extends Service {

    boolean mAllowRebind;
    IBinder mBinder;
    int mStartMode;

    Timer timer;
    MyTimerTask timerTask;

    @Override
    public void onCreate() {

        Log.d("start","service created");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("start","service started");

        // Restarting cancels the old timer, so each new start resets the thirty-minute window.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timerTask = new MyTimerTask();

        // 1000*60*30 is 1,800,000 ms, used as both the first delay and the repeat period.
        timer.schedule(timerTask,1000*60*30,1000*60*30);

        return mStartMode;
    }

    @Override
    public IBinder onBind(Intent intent) {

        Log.d("start","service binded ");

        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        timerTask.cancel();
        timer.cancel();

        return mAllowRebind;
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public void onDestroy() {

        timerTask.cancel();
        timer.cancel();

    }

    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            Log.d("start","otp expired");
            SignUp__.isOTPValid = false;
        }
    }
}
