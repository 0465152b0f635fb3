/*
 * Holds the list of car models in a reply, each with an id, model number and icon; no setters
 * exist, so data stays null unless deserialization fills it.
 */
package in.voiture.android.model;

import java.util.List;

public class CarsByBrandsResponse {

    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public class Datum {

        private String id;
        private String model_number;
        private String icon;

        public String getId() {
            return id;
        }

        public String getModel_number() {
            return model_number;
        }

        public String getIcon() {
            return icon;
        }
    }
}
