/*
 * Receives TimeSlotAdapter2's rows, whose first entry is null, and the tapped index.
 */
package in.voiture.android.callbacks;

import in.voiture.android.model.timeslot.TimeSlot;

import java.util.List;

public interface OnSlotSelectCallback {
    void onSlotSelect(List<TimeSlot> rows, int position);
}
