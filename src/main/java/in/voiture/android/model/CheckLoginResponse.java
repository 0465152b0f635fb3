/*
 * Gson maps the reply's "status" and "message" keys onto these fields; status is an Integer, so it
 * is null when the key is absent.
 */
package in.voiture.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckLoginResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
