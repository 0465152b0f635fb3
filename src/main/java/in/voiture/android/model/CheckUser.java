package in.voiture.android.model;

/**
 * The body of login, registration and reset password: the user token. Field names are the JSON keys.
 */
public class CheckUser {

    private String token;

    public String getToken() {
        return token;
    }
}
