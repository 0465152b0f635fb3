/*
 * Shows a read-only list of the vehicles attached to an order. Each row in order_detail_model
 * gives the brand, model, vehicle number and address, with no click handling. The list is held by
 * reference and its size is read on each layout pass.
 */
package in.voiture.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.voiture.android.R;
import in.voiture.android.model.MyOrderResponse;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder> {

    Context mContext;
    List<MyOrderResponse.VehicleDatum> vehicle_data;

    public OrderDetailAdapter(Context mContext, List<MyOrderResponse.VehicleDatum> vehicle_data) {
        this.mContext = mContext;
        this.vehicle_data = vehicle_data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's XML layout params are ignored and RecyclerView
        // supplies default ones.
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_model,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Same field-to-view mapping as the vehicle list: brand in address_type, model in phone,
        // number in pincode, address in address_des.
        holder.address_type.setText(vehicle_data.get(position).getBrand_name());
        holder.phone.setText(vehicle_data.get(position).getModel_number());
        holder.pincode.setText(vehicle_data.get(position).getVehicle_number());
        holder.address_des.setText(vehicle_data.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return vehicle_data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView address_des,pincode,phone,address_type;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            address_des = itemView.findViewById(R.id.address_des);
            pincode = itemView.findViewById(R.id.pincode);
            phone = itemView.findViewById(R.id.phone);
            address_type = itemView.findViewById(R.id.address_type);
        }
    }
}
