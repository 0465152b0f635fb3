/*
 * Shows time slots as rows in choose_time_slot_model, each with a start time and an end time.
 * Tapping any row only calls notifyDataSetChanged, so every row rebinds with the same text. The
 * activity and slot callback are stored, and lastSelectedPosition is public and starts at -1.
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

import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.MyViewHolder> {
    /**
     * -1 stands for no selected slot; the field is public so the owner can read it.
     */
    public int lastSelectedPosition =-1;
    FragmentActivity activity;
    List<TimeSlot> time_slots;
    OnSlotSelectCallback callback;
    public TimeSlotAdapter(FragmentActivity activity, List<TimeSlot> time_slots,OnSlotSelectCallback callback) {
        this.activity = activity;
        this.time_slots = time_slots;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context rather than the stored activity.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_time_slot_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
       holder.start_time.setText(time_slots.get(position).getStart_time());
       holder.end_time.setText(time_slots.get(position).getEnd_time());


       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Rebinds every row; no adapter state is changed before the rebind.
               notifyDataSetChanged();
           }
       });


    }

    @Override
    public int getItemCount() {
        return time_slots.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView start_time,end_time;
        public MyViewHolder(View itemView) {
            super(itemView);
            start_time = itemView.findViewById(R.id.start_time);
            end_time = itemView.findViewById(R.id.end_time);
            // Runs while the holder is being built and before it is bound, when getAdapterPosition
            // returns RecyclerView.NO_POSITION (-1). So each new holder sets this field to -1
            // again.
            lastSelectedPosition = getAdapterPosition();

        }
    }

}
