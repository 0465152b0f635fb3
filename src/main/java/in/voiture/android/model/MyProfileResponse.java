/*
 * Wraps the signed-in user's phone, name and email, which the server nests under "data".
 */
package in.voiture.android.model;

/**
 * Field names are the JSON keys.
 */
public class MyProfileResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Null when "data" is absent, so callers reach these fields only after checking getData.
     */
    public class Data {

        private String phone;
        private String name;
        private String email;

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }
}
