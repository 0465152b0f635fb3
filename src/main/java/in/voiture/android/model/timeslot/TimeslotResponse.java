/*
 * Gson fills time_slot from the timeslot reply; it stays null if the key is absent.
 */
package in.voiture.android.model.timeslot;

import java.util.List;

public class TimeslotResponse {
    private List<TimeSlot> time_slot = null;

    public List<TimeSlot> getTime_slots() {
        return time_slot;
    }
}
