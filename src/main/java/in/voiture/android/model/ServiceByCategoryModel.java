/*
 * Holds one page of services: data lists each service with a title, status, short description and
 * image, and meta gives the current and last page numbers. Nothing but deserialization sets the
 * fields, so missing lists stay null and missing page numbers read 0.
 */
package in.voiture.android.model;

import java.util.List;

public class ServiceByCategoryModel {

    private List<Datum> data = null;
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public class Datum {

        private String id;
        private String service_title;
        private String service_status;
        private String short_description;
        private String primary_image;

        public String getId() {
            return id;
        }

        public String getService_title() {
            return service_title;
        }

        public String getService_status() {
            return service_status;
        }

        public String getShort_description() {
            return short_description;
        }

        public String getPrimary_image() {
            return primary_image;
        }
    }

    /**
     * Same shape as MyOrderResponse.Meta but declared separately, so the two types cannot be used
     * in place of each other.
     */
    public class Meta {

        private int current_page;
        private int last_page;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
