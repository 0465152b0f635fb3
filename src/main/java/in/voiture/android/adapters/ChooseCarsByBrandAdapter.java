/*
 * Lists the car models of a brand as cards, each showing the model's icon and model number. A tap
 * reports the row's index to the supplied OnBrandSelectCallback, the same callback type the brand
 * list uses. The data list comes from the caller by reference and is not changed here. The stored
 * constants and preferences play no part in binding.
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
import in.voiture.android.model.CarsByBrandsResponse;
import in.voiture.android.preferences.UserPreferences;

import java.util.List;

public class ChooseCarsByBrandAdapter extends RecyclerView.Adapter<ChooseCarsByBrandAdapter.MyViewHolder> {

    Context mContext;
    List<CarsByBrandsResponse.Datum> data;
    GlobalConstant mConstant;
    UserPreferences mPref;
    OnBrandSelectCallback onBrandSelectCallback;

    public ChooseCarsByBrandAdapter(Context mContext, List<CarsByBrandsResponse.Datum> data, GlobalConstant mConstant, UserPreferences mPref, OnBrandSelectCallback onBrandSelectCallback) {
        this.mContext = mContext;
        this.data = data;
        this.mConstant = mConstant;
        this.mPref = mPref;
        this.onBrandSelectCallback = onBrandSelectCallback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, using the same item layout as the brand list, so the two
        // screens share row views.
        View view= LayoutInflater.from(mContext).inflate(R.layout.service_by_category_list_items,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The default image stays in the row until the model icon has loaded.
        Picasso.with(mContext).load(data.get(position).getIcon()).placeholder(R.drawable.defaultimage).into(holder.productImage);
        // The row title is the model number, not a descriptive name.
        holder.productName.setText(data.get(position).getModel_number());
        // The description line of the shared layout is hidden on every bind, so a recycled row
        // never shows stale text there.
        holder.shortdescription.setVisibility(View.GONE);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the position captured at bind time as an index into data.
                // notifyDataSetChanged then rebinds all rows to reflect whatever the callback
                // changed.
                onBrandSelectCallback.onAddressSelect(position);
                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getItemCount() {
        // data must not be null. An empty list simply yields no rows.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
       TextView productName;
       ImageView productImage;
       CardView cardView;
       TextView shortdescription;
        /**
         * Caches the four child views once per holder, so binding does not repeat the lookups.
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
