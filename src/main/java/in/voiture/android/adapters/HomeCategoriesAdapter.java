/*
 * Shows home categories as cards with an image and a name. Tapping a card opens
 * ServiceByCategoryFragment inside MainActivity for that category. The category's id and name
 * travel as string arguments under "id" and "cat_name". The list is held by reference and read
 * only, and the stored constants and preferences are not used during binding.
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
import in.voiture.android.fragments.ServiceByCategoryFragment;
import in.voiture.android.model.HomeCategoriesModel;
import in.voiture.android.preferences.UserPreferences;

import java.util.List;

public class HomeCategoriesAdapter extends RecyclerView.Adapter<HomeCategoriesAdapter.MyViewHolder>  {

    Context mContext;
    List<HomeCategoriesModel.Datum> data;
    GlobalConstant mConstant;
    UserPreferences mPref;
    public HomeCategoriesAdapter(Context mContext, List<HomeCategoriesModel.Datum> data, GlobalConstant mConstant, UserPreferences mPref) {
        this.mContext=mContext;
        this.data=data;
        this.mConstant=mConstant;
        this.mPref=mPref;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent from the category card layout. Each holder wraps one card.
        View view= LayoutInflater.from(mContext).inflate(R.layout.all_categories_layout,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Picasso shows the default image until the category image has loaded.
        Picasso.with(mContext).load(data.get(position).getCategory_image()).placeholder(R.drawable.defaultimage).into(holder.categoryImage);
        holder.categoryName.setText(data.get(position).getCategory_name());

        // The listener captures this bind's position, so a tap always acts on the category shown
        // in the card at bind time.
        holder.cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new fragment. Both values are stored in their string form, so
                // the receiving fragment must read them with getString.
                Fragment fragment=new ServiceByCategoryFragment();
                Bundle mBundle=new Bundle();
                mBundle.putString("id",data.get(position).getId()+"");
                mBundle.putString("cat_name",data.get(position).getCategory_name()+"");
                fragment.setArguments(mBundle);
                ((MainActivity)mContext).loadFragment(fragment,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must not be null. With an empty list the grid shows no cards.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView categoryImage;
        TextView categoryName;
        CardView cardView3;
        /**
         * Finds the image, the name and the clickable card once per holder, for reuse on every
         * bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImage=itemView.findViewById(R.id.categoryImage);
            categoryName=itemView.findViewById(R.id.categoryName);
            cardView3=itemView.findViewById(R.id.cardView3);
        }
    }
}
