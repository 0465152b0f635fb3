/*
 * Carries the home banner list plus the contact phone and email, all read as plain strings by JSON
 * key with no conversion.
 */
package in.voiture.android.model;

import java.util.List;

/**
 * The home banners together with the contact phone and email. Field names are the JSON keys.
 */
public class HomeSliderResponse {

    /**
     * Null unless the body has a "banner" array.
     */
    private List<Banner> banner = null;
    private String phone;
    private String email;

    public List<Banner> getBanner() {
        return banner;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    /**
     * One banner entry. Its four fields are kept as the raw strings the server sends, with no
     * parsing or checks here.
     */
    public class Banner {

        private String openid;
        private String image;
        private String type;
        private String title;

        public String getOpenid() {
            return openid;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
