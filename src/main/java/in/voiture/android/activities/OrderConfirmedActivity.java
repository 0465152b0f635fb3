package in.voiture.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import in.voiture.android.R;

/**
 * Shown after a booking (ViewVehicleFragment). Says the service is booked and leads to My Orders:
 * MainActivity started with the "show_orders" extra, which opens MyOrderFragment.
 */
public class OrderConfirmedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmed);

        findViewById(R.id.myOrders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderConfirmedActivity.this, MainActivity.class);
                intent.putExtra("show_orders", true);
                startActivity(intent);
                // Closes the booking screens below too, so back from My Orders does not return
                // to them.
                finishAffinity();
            }
        });
    }
}
