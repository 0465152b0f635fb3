/*
 * Holds the brand list the server returns under "data", each entry carrying an id, a name and a
 * logo string.
 */
package in.voiture.android.model;

import java.util.List;

public class ChooseBrandResponse {

    /**
     * Stays null unless the parsed body has a "data" array, so callers must check before
     * iterating.
     */
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    /**
     * Field names are the JSON keys.
     */
    public class Datum {

        private String id;
        private String brand_name;
        private String brand_logo;

        public String getId() {
            return id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }
    }
}
