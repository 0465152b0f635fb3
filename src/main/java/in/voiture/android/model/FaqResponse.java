package in.voiture.android.model;

/**
 * The body of the FAQ and privacy policy pages: "data" holds the page's HTML.
 */
public class FaqResponse {

    private String data;

    public String getData() {
        return data;
    }
}
