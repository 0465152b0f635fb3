/*
 * Lists the services of a category as cards, each with an image loaded by Picasso, a title and a
 * short description. Tapping a card builds a ServiceDetailFragment, passes the service id as a
 * string argument and asks MainActivity to load it. Because of that cast, the context must be a
 * MainActivity.
 */
package in.voiture.android.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.fragments.ServiceDetailFragment;
import in.voiture.android.model.ServiceByCategoryModel;
import in.voiture.android.preferences.UserPreferences;

import java.util.List;

public class ServiceByCategoryAdapter extends RecyclerView.Adapter<ServiceByCategoryAdapter.MyViewHolder> {
    Context mContext;
    List<ServiceByCategoryModel.Datum> data;
    GlobalConstant mConstant;
    UserPreferences mPref;

    public ServiceByCategoryAdapter(Context mContext, List<ServiceByCategoryModel.Datum> data, GlobalConstant mConstant, UserPreferences mPref) {
        this.mContext = mContext;
        this.data = data;
        this.mConstant = mConstant;
        this.mPref = mPref;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the card's XML layout params are ignored and RecyclerView
        // supplies default ones.
        View view = LayoutInflater.from(mContext).inflate(R.layout.service_by_category_list_items,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Picasso loads asynchronously and shows defaultimage until the image arrives. A new
        // request into the same ImageView replaces the earlier one when the holder is recycled.
        Picasso.with(mContext).load(data.get(position).getPrimary_image()).placeholder(R.drawable.defaultimage).into(holder.productImage);
        holder.productName.setText(data.get(position).getService_title());
        holder.shortdescription.setText(data.get(position).getShort_description());

        // The listener is rebuilt on every bind and captures this bind's position. It stays
        // correct only while the list is not changed without a notify call.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new ServiceDetailFragment();
                Bundle bundle = new Bundle();
                // The empty-string concatenation turns whatever getId returns into text: an id of
                // 42 becomes "42", and a null id becomes "null".
                bundle.putString("id",""+ data.get(position).getId());
                fragment.setArguments(bundle);
                ((MainActivity)mContext).loadFragment(fragment,true);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so an empty list shows no cards.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
     TextView productName; ImageView productImage;
     CardView cardView; TextView shortdescription;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productName);
            productImage = itemView.findViewById(R.id.productImage);
            cardView = itemView.findViewById(R.id.cardView);
            shortdescription = itemView.findViewById(R.id.shortdescription);

        }
    }
}
