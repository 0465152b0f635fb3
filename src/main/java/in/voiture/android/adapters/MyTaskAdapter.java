/*
 * Binds a list of tasks into rows of my_task_items, each showing the task name, the task date and
 * a coloured status badge. The badge's text and tint are chosen from the task's status string. The
 * list is held by reference, and getItemCount reads its size on every layout pass, so changes the
 * owner makes to it appear only after a notify call. Each bind sets every badge property in every
 * branch, so a recycled row never keeps the colour or label of the task it showed before.
 */
package in.voiture.android.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.voiture.android.R;
import in.voiture.android.callbacks.OnTaskUpdateCallback;
import in.voiture.android.constants.GlobalConstant;
import in.voiture.android.model.MyTaskResponse;
import in.voiture.android.preferences.UserPreferences;

import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.MyViewHolder> {

 Context mContext;
 GlobalConstant mConstant;
 UserPreferences mPref;
 /**
  * Shared with the caller; adapter positions index straight into it.
  */
 List<MyTaskResponse.Task> tasks;
 OnTaskUpdateCallback onTaskUpdateCallback;

    public MyTaskAdapter(Context mContext, List<MyTaskResponse.Task> tasks, GlobalConstant mConstant, UserPreferences mPref, OnTaskUpdateCallback onTaskUpdateCallback) {
        this.mContext = mContext;
        this.tasks = tasks;
        this.mConstant = mConstant;
        this.mPref = mPref;
        this.onTaskUpdateCallback = onTaskUpdateCallback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take RecyclerView layout params
        // while leaving the attach step to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_task_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.name.setText(tasks.get(position).getTask_name());
        holder.date.setText(tasks.get(position).getTask_date());
        // Status "1" gives a grey "Pending" badge and "3" gives a red "Unavailable" badge; any
        // other value, such as "2" or "", gives a green "Complete" badge. equalsIgnoreCase is
        // called on the status itself, so a task with a null status throws here.
        if(tasks.get(position).getTask_status().equalsIgnoreCase("1")){
            // Below API 16 the older setBackgroundDrawable is used because setBackground only
            // exists from API 16. Apart from that call, both branches are identical.
            if(Build.VERSION.SDK_INT < 16) // JELLY_BEAN is API 16
            {
                holder.status.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_button_shape2));
                // The same rounded shape is reused for every status; only this tint changes the
                // badge colour, and the text is always white.
                holder.status.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.dark_silver)));
                holder.status.setText("Pending");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            else
            {
                holder.status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_button_shape2));
                holder.status.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.dark_silver)));
                holder.status.setText("Pending");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }

        }else if (tasks.get(position).getTask_status().equalsIgnoreCase("3")){
            // Same two API branches as above, with the red tint and "Unavailable" label.
            if(Build.VERSION.SDK_INT < 16) // JELLY_BEAN is API 16
            {
                holder.status.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_button_shape2));
                holder.status.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.progress_red)));
                holder.status.setText("Unavailable");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            else
            {
                holder.status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_button_shape2));
                holder.status.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.progress_red)));
                holder.status.setText("Unavailable");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }

        }else {
            // The fallback branch covers every status except "1" and "3", with the green tint and
            // "Complete" label.
            if(Build.VERSION.SDK_INT < 16) // JELLY_BEAN is API 16
            {
                holder.status.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_button_shape2));
                holder.status.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.progress_green)));
                holder.status.setText("Complete");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            else
            {
                holder.status.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_button_shape2));
                holder.status.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.progress_green)));
                holder.status.setText("Complete");
                holder.status.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so an empty list shows no rows.
        return tasks.size();
    }

    /**
     * Looks up the three text views once per holder, so binding does not search the view tree
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
            TextView name,date,status;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
        }
    }
}
