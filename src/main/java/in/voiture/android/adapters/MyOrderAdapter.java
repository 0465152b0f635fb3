/*
 * Binds a user's past orders into rows showing an image, date, title, booking id and a coloured
 * status, with two actions per row. The view-details action opens ViewOrderDetailFragment in
 * MainActivity for the order id. The reorder action shows MyTaskDialog through the given
 * FragmentActivity's fragment manager, passing it the order id and the OnTaskSendCallback supplied
 * here. Both actions read order_list at the position captured when the row was bound. The list is
 * held by reference and not changed here.
 */
package in.voiture.android.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.callbacks.OnTaskSendCallback;
import in.voiture.android.fragments.ViewOrderDetailFragment;
import in.voiture.android.model.MyOrderResponse;
import in.voiture.android.views.MyTaskDialog;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHoder> {

    Context mContext;
    List<MyOrderResponse.Datum> order_list;
    OnTaskSendCallback onTaskSendCallback;
    /**
     * Needed only for getSupportFragmentManager when showing the reorder dialog. mContext serves
     * everything else, including the MainActivity cast.
     */
    FragmentActivity activity;


    public MyOrderAdapter(Context mContext, List<MyOrderResponse.Datum> order_list, FragmentActivity activity,OnTaskSendCallback onTaskSendCallback) {
        this.mContext = mContext;
        this.order_list = order_list;
        this.activity = activity;
        this.onTaskSendCallback = onTaskSendCallback;
    }

    @NonNull
    @Override
    public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // parameters while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_list_items, parent, false);
        return new MyViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoder holder, final int position) {

        // Any exception thrown while logging the image path or starting the Picasso load falls to
        // the catch. The catch sets the default image directly, so the row never stays without a
        // picture.
        try {

            Log.d("image", order_list.get(position).getService_image());
            Picasso.with(mContext).load(order_list.get(position).getService_image()).placeholder(R.drawable.defaultimage).into(holder.productImage1);
        } catch (Exception e) {

            holder.productImage1.setImageResource(R.drawable.defaultimage);
        }
        holder.date.setText(order_list.get(position).getOrder_date());
        holder.productName1.setText(order_list.get(position).getService_title());
        // The label text is joined to the order id, so "Booking Id : " is followed by the id's
        // string form.
        holder.viewOrderId.setText("Booking Id : " + order_list.get(position).getOrder_id());

        // Status codes map to labels: "0" is In-Processing in yellow, "1" is Rejected in red, and
        // any other value shows Accepted in green. Every branch sets both the text and the colour,
        // so a recycled row never keeps the previous order's look.
        if (order_list.get(position).getOrder_status().equalsIgnoreCase("0")) {
            holder.productstatus.setText("In-Processing");
            holder.productstatus.setTextColor(ContextCompat.getColor(mContext, R.color.progress_yellow));

        } else if (order_list.get(position).getOrder_status().equalsIgnoreCase("1")) {
            holder.productstatus.setText("Rejected");
            holder.productstatus.setTextColor(ContextCompat.getColor(mContext, R.color.progress_red));

        } else {
            holder.productstatus.setText("Accepted");
            holder.productstatus.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));

        }

        holder.viewOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap makes a new detail fragment with the order id as a string under "id".
                // mContext must be MainActivity, or the cast below throws a ClassCastException.
                Fragment fragment = new ViewOrderDetailFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("id", order_list.get(position).getOrder_id() + "");
                fragment.setArguments(mBundle);
                ((MainActivity) mContext).loadFragment(fragment, true);

            }
        });

        holder.reorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is obtained through getInstance with this adapter's callback. It
                // receives the order id under "id" and is shown with the tag "dialog".
                MyTaskDialog myTaskDialog = MyTaskDialog.getInstance(mContext, onTaskSendCallback);
                Bundle bundle = new Bundle();
                bundle.putString("id", order_list.get(position).getOrder_id());
                myTaskDialog.setArguments(bundle);
                myTaskDialog.show(activity.getSupportFragmentManager(), "dialog");
            }
        });

    }

    @Override
    public int getItemCount() {
        // order_list must not be null. An empty list shows no rows.
        return order_list.size();
    }

    class MyViewHoder extends RecyclerView.ViewHolder {
        TextView viewOrderId, viewOrderDetails, date;
        ImageView productImage1;
        TextView productstatus;
        TextView productName1;
        TextView reorder;

        /**
         * Looks up all seven child views once per holder, so binding each order only sets values.
         */
        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            viewOrderId = itemView.findViewById(R.id.viewOrderId);
            viewOrderDetails = itemView.findViewById(R.id.viewOrderDetails);
            date = itemView.findViewById(R.id.date);
            productImage1 = itemView.findViewById(R.id.productImage1);
            productstatus = itemView.findViewById(R.id.productstatus);
            productName1 = itemView.findViewById(R.id.productName1);
            reorder = itemView.findViewById(R.id.reorder);
        }
    }

}
