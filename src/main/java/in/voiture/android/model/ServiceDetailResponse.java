/*
 * Holds one service's full detail: title, status, long description, primary image and a list of
 * optional images, each with its own id. The inner Data differs from ServiceByCategoryModel.Datum
 * by carrying main_description and the image list in place of a short description.
 */
package in.voiture.android.model;

import java.util.List;

public class ServiceDetailResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Extra image entry; it declares no toString of its own.
     */
    public class OptionalImage {

        private String id;
        private String image;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }

    public class Data {

        private String id;
        private String service_title;
        private String service_status;
        private String main_description;
        private String primary_image;
        private List<OptionalImage> optional_images = null;

        public String getId() {
            return id;
        }

        public String getService_title() {
            return service_title;
        }

        public String getService_status() {
            return service_status;
        }

        public String getMain_description() {
            return main_description;
        }

        public String getPrimary_image() {
            return primary_image;
        }

        public List<OptionalImage> getOptional_images() {
            return optional_images;
        }

        /**
         * Lists every field for debugging; null fields print as "null", and optional_images goes
         * through List.toString, which prints each OptionalImage in Object's default
         * class-and-hash form because that class has no override.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id='" + id + '\'' +
                    ", service_title='" + service_title + '\'' +
                    ", service_status='" + service_status + '\'' +
                    ", main_description='" + main_description + '\'' +
                    ", primary_image='" + primary_image + '\'' +
                    ", optional_images=" + optional_images +
                    '}';
        }
    }
}
