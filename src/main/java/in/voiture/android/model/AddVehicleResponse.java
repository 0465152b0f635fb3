package in.voiture.android.model;

/**
 * The body of the plain "message" answers (add/update/delete vehicle, profile, password, order,
 * device token). Field names are the JSON keys.
 */
public class AddVehicleResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
