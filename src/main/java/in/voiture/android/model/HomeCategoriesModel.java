/*
 * Holds one page of home categories as parsed from the server: the category list under "data" and
 * paging numbers under "meta".
 */
package in.voiture.android.model;

import java.util.List;

/**
 * Field names are the JSON keys.
 */
public class HomeCategoriesModel {

    private List<Datum> data = null;
    /**
     * Null unless the body carries a "meta" object, in which case its ints default to 0 for
     * missing keys.
     */
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public class Datum {

        private String id;
        private String category_name;
        private String category_image;

        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_image() {
            return category_image;
        }
    }

    /**
     * current_page and last_page give this page's position; equal values mean this is the final
     * page.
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
