package in.voiture.android.model.timeslot;

/**
 * One entry of TimeslotResponse's "time_slot" list. Field names are the JSON keys.
 */
public class TimeSlot {

    private String start_time;
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
