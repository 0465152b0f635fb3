/*
 * Shows car brands as cards with a logo and a name, and reports the position of a tapped row to
 * the supplied OnBrandSelectCallback. The list is kept by reference and never changed here. The
 * caller owns it, and must read the reported index against that same list. The constants and
 * preferences passed in are only stored.
 */
package in.voiture.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.voiture.android.R;
import in.voiture.android.callbacks.OnBrandSelectCallback;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.model.ChooseBrandResponse;
import in.voiture.android.preferences.UserPreferences;

import java.util.List;

public class ChooseBrandAdapter extends RecyclerView.Adapter<ChooseBrandAdapter.MyViewHolder> {

    Context mContext;
    List<ChooseBrandResponse.Datum> data;
    GlobalConstant mConstant;
    UserPreferences mPref;
    OnBrandSelectCallback onBrandSelectCallback;

    public ChooseBrandAdapter(Context mContext, List<ChooseBrandResponse.Datum> data, GlobalConstant mConstant, UserPreferences mPref,OnBrandSelectCallback onBrandSelectCallback) {
        this.mContext = mContext;
        this.data = data;
        this.mConstant = mConstant;
        this.mPref = mPref;
        this.onBrandSelectCallback=onBrandSelectCallback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent. It uses the same item layout as the service-by-category list
        // and the car-model list.
        View view= LayoutInflater.from(mContext).inflate(R.layout.service_by_category_list_items,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Picasso shows the default image in the row until the brand logo has loaded.
        Picasso.with(mContext).load(data.get(position).getBrand_logo()).placeholder(R.drawable.defaultimage).into(holder.productImage);
        holder.productName.setText(data.get(position).getBrand_name());
        // The shared layout's description line has no use here, so it is hidden on every bind,
        // including for recycled rows.
        holder.shortdescription.setVisibility(View.GONE);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound, and the callback
                // receives it as an index into data. The full refresh then rebinds every row, so
                // anything the callback changed is redrawn.
                onBrandSelectCallback.onAddressSelect(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must not be null. The row count follows its size directly, so an empty list shows
        // no cards.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
       TextView productName;
       ImageView productImage;
       CardView cardView;
       TextView shortdescription;
        /**
         * Looks up the four views once per holder, so each bind reuses them without searching the
         * view tree again.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            productName=itemView.findViewById(R.id.productName);
            productImage=itemView.findViewById(R.id.productImage);
            cardView=itemView.findViewById(R.id.cardView);
            shortdescription=itemView.findViewById(R.id.shortdescription);
        }
    }
}
