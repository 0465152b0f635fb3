package in.voiture.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import in.voiture.android.R;
import in.voiture.android.callbacks.InternetRefreshCallback;

/**
 * The panel a screen shows when its request fails: a message and a Retry button that calls the
 * callback given to setOnRefreshListener, which re-issues the failed request.
 */
public class Internet_error_panel extends LinearLayout {

    private InternetRefreshCallback internetRefreshCallback;

    public Internet_error_panel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.internet_error_panel, this, true);
        Button retry = findViewById(R.id.retry);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a screen has set its callback.
                if (internetRefreshCallback != null) {
                    internetRefreshCallback.onInternetrefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(InternetRefreshCallback internetRefreshCallback) {
        this.internetRefreshCallback = internetRefreshCallback;
    }
}
