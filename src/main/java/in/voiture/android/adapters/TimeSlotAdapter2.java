/*
 * Shows a list of time slots headed by a single "Any Time" row, and reports taps to an
 * OnSlotSelectCallback. The constructor copies the given slots and builds rows, which puts a null
 * placeholder in front when at least one slot exists. getItemViewType turns that null into the
 * anytime type and every real slot into the slots type. onCreateViewHolder picks the layout and
 * holder class from that type. onBindViewHolder casts to the matching holder, fills its text and
 * wires a click that hands the whole rows list and the tapped index to the callback before
 * redrawing every row.
 */
package in.voiture.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.voiture.android.R;
import in.voiture.android.callbacks.OnSlotSelectCallback;
import in.voiture.android.model.timeslot.TimeSlot;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter2 extends RecyclerView.Adapter< TimeSlotAdapter2.MyViewHolder> {

    /**
     * rows is time_slots1 shifted by one behind the null entry, so for slots [A, B] rows is [null,
     * A, B] and position 1 is A.
     */
    List<TimeSlot> time_slots,time_slots1,rows;
    FragmentActivity activity;
    /**
     * Starts at -1, and each holder constructor assigns it from getAdapterPosition().
     */
    public int lastSelectedPosition = -1;
    OnSlotSelectCallback callback;
    /**
     * View type codes: anytime (0) is for the null row and slots (1) is for a real TimeSlot.
     */
    private static final int slots=1,anytime=0;

    public TimeSlotAdapter2(FragmentActivity activity, List<TimeSlot> time_slots,OnSlotSelectCallback callback){
        this.activity=activity;
        this.time_slots=time_slots;
        this.callback=callback;
        time_slots1=new ArrayList<>();
        // addAll copies the element references into a new list, so adding or removing items in the
        // caller's list later does not change rows.
        time_slots1.addAll(time_slots);
        rows= new ArrayList<>();

        // A null entry at the head stands for the "Any Time" row
        for(int i=0;i<time_slots1.size();i++){
            // The null is added only while handling the first slot, so an empty slot list gives an
            // empty adapter with no "Any Time" row.
            if(i==0){
                rows.add(null);
            }
            rows.add(time_slots1.get(i));
        }


    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only anytime or slots, so one of the two branches below sets the
        // holder.
        MyViewHolder viewHolder=null;
        View view;
        if(viewType==anytime){
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.anytime,parent,false);
            viewHolder = new AdViewHolder(view);
        }
        else if(viewType==slots){
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_time_slot_model,parent,false);
            viewHolder = new ItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
       // A null row always got the anytime type, so its holder is an AdViewHolder and this cast
       // matches.
       if(rows.get(position)==null){
           ((AdViewHolder)holder).anytime.setText("Any Time");
       }else {
               ((ItemViewHolder)holder).start_time.setText(rows.get(position).getStart_time());
               ((ItemViewHolder)holder).end_time.setText(rows.get(position).getEnd_time());
       }
       // position is fixed at bind time, and in rows index 0 is "Any Time" while index n is the
       // slot at n-1 of time_slots; notifyDataSetChanged rebinds every row after the callback.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                         callback.onSlotSelect(rows,position);
                         notifyDataSetChanged();
           }
       });

    }

    @Override
    public int getItemCount() {
        return  rows.size();
    }
    @Override
    public int getItemViewType(int position) {

        // This test must stay the same as the null check in onBindViewHolder, or the holder casts
        // there will fail.
        if (rows.get(position)==null)
            return anytime;
       else
            return slots;
    }

    /**
     * Holds the start and end time labels from the choose_time_slot_model layout.
     */
    class ItemViewHolder extends MyViewHolder {

        TextView start_time,end_time;


        ItemViewHolder(View view) {
            super(view);
            start_time=view.findViewById(R.id.start_time);
            end_time=view.findViewById(R.id.end_time);

            lastSelectedPosition = getAdapterPosition();

        }
    }
    /**
     * Holds the single label from the anytime layout, which onBindViewHolder sets to "Any Time".
     */
    class AdViewHolder extends MyViewHolder {
       TextView anytime;

        AdViewHolder(View view) {
            super(view);
            anytime=view.findViewById(R.id.anytime);
            lastSelectedPosition = getAdapterPosition();

        }
    }

    /**
     * Shared base type, so one adapter generic type covers both row holders.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        MyViewHolder(View view) {
            super(view);
        }
    }

}
