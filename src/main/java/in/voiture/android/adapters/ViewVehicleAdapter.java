/*
 * Shows vehicles in a list where several rows can be ticked at once. Tapping a row toggles its
 * position in alSelectedPositions and its id in selectedIds, then redraws every row and sends the
 * id list and the tapped position to OnIdSelectCallback. On each bind the checkbox is set from
 * whether the row's position string is in alSelectedPositions. Because holders are reused, every
 * bind sets the checkbox to checked or unchecked explicitly.
 */
package in.voiture.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import in.voiture.android.R;
import in.voiture.android.callbacks.OnIdSelectCallback;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.model.ViewVehicleResponse;
import in.voiture.android.preferences.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class ViewVehicleAdapter extends RecyclerView.Adapter<ViewVehicleAdapter.MyViewHolder> {

    /**
     * The rows shown; getItemCount returns its size and each bind reads its entry at the position.
     */
    List<ViewVehicleResponse.Datum> data;
    Context mContext;
    GlobalConstant mConstant;
    UserPreferences mPref;
    /**
     * alSelectedPositions holds row positions as strings, and selectedIds holds the matching vehicle ids
     * as strings. Only the click handler changes them, and it changes both together.
     */
    ArrayList<String> alSelectedPositions,selectedIds;
    private ArrayList<ArrayList<String>> selected_addon = new ArrayList<>();
    private int lastSelectedPosition = -1;
    ViewVehicleResponse.Datum productModel;
    ViewVehicleResponse body;
    OnIdSelectCallback onIdSelectCallback;

    public ViewVehicleAdapter(Context context, List<ViewVehicleResponse.Datum> data, GlobalConstant constant, UserPreferences preferences) {
        
    }

    /**
     * The constructor that wires the id callback and creates both selection lists empty, so the
     * first draw shows every checkbox unchecked.
     */
    public ViewVehicleAdapter(Context context, List<ViewVehicleResponse.Datum> data, GlobalConstant constant, UserPreferences preferences, ViewVehicleResponse.Datum productModel,ViewVehicleResponse body,OnIdSelectCallback callback) {
        mContext = context;
        this.data = data;
        mConstant = constant;
        mPref = preferences;
        this.productModel = productModel;
        this.body=body;
        onIdSelectCallback=callback;
        alSelectedPositions = new ArrayList<>();
         selectedIds= new ArrayList<>();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_vehicle_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The view ids have address names but show vehicle fields: brand name, model number,
        // vehicle number and address.
        holder.address_type.setText(data.get(position).getBrand_name());
        holder.phone.setText(data.get(position).getModel_number());
        holder.pincode.setText(data.get(position).getVehicle_number());
        holder.address_des.setText(data.get(position).getAddress());



        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle this row's selection and keep the selected ids in step
                if (alSelectedPositions.size() == 0) {
                    // A position is stored as its decimal text, so position 3 is saved as "3".
                    alSelectedPositions.add("" + position);
                    selectedIds.add(""+data.get(position).getId());
                } else {
                    // contains compares the strings with equals, so the "3" built now matches the
                    // "3" stored by an earlier tap.
                    if (alSelectedPositions.contains("" + position)) {
                        // The argument is a String, so this calls remove(Object) and drops the
                        // first equal entry; it does not call remove(int index).
                        alSelectedPositions.remove("" + position);
                        selectedIds.remove(""+data.get(position).getId());

                    }
                    else {
                        alSelectedPositions.add("" + position);
                        // For a non-null id, toString() gives the same text as the "" + id form
                        // used above, so later removals match.
                        selectedIds.add(data.get(position).getId().toString());

                    }
                }
                // Redraws all rows so each checkbox matches the updated alSelectedPositions.
                notifyDataSetChanged();
                // Passes selectedIds itself, so later taps change the same list the callback received.
                onIdSelectCallback.onIdSelect(selectedIds,position);


            }
        });
        // When nothing is selected the loop below does not run, so the reused checkbox is cleared
        // here.
        if (alSelectedPositions.size() == 0){
            holder.address_img.setChecked(false);}

        // Example with ["1", "4"]: position 4 matches at i=1 and is checked, while position 2
        // finds no match by the last index and is unchecked.
        for(int i=0;i<alSelectedPositions.size();i++) {
            if (alSelectedPositions.get(i).equalsIgnoreCase("" + position)) {
                holder.address_img.setChecked(true);
                break;
            }else {
                if (i == alSelectedPositions.size() -1 ){
                     holder.address_img.setChecked(false);
                   }
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

       TextView address_type, phone, pincode, address_des ;
        RelativeLayout layout;
        AppCompatCheckBox address_img;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            address_type = itemView.findViewById(R.id.address_type);
            phone = itemView.findViewById(R.id.phone);
            pincode = itemView.findViewById(R.id.pincode);
            address_des = itemView.findViewById(R.id.address_des);
            layout = itemView.findViewById(R.id.layout);
            address_img = itemView.findViewById(R.id.address_img);
        }
    }

}
