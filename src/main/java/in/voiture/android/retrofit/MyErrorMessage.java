package in.voiture.android.retrofit;

/**
 * The JSON error body of a failed request, read with Gson from errorBody().
 */
public class MyErrorMessage {

    private String message;

    public String getMessage() {
        return message;
    }
}
