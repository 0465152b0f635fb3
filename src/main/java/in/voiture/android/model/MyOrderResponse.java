/*
 * Describes one page of orders: data holds the orders and meta the paging numbers. Each order
 * carries its own list of VehicleDatum entries, and OrderDetailResponse reuses the same Datum
 * shape for a single order. No field has a setter, so values come only from deserialization, and
 * absent objects and lists stay null.
 */
package in.voiture.android.model;

import java.util.List;

public class MyOrderResponse {

    private List<Datum> data = null;
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public class Datum {

        /**
         * Boxed, so a missing id reads as null rather than 0; the order's other ids here are
         * strings.
         */
        private Integer id;
        private String order_id;
        private String order_date;
        private String name;
        private String phone;
        private String order_status;
        private String service_title;
        private String service_image;
        /**
         * Null rather than empty when the key is missing, so callers must check before iterating.
         */
        private List<VehicleDatum> vehicle_data = null;

        public Integer getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_date() {
            return order_date;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getService_title() {
            return service_title;
        }

        public String getService_image() {
            return service_image;
        }

        public List<VehicleDatum> getVehicle_data() {
            return vehicle_data;
        }
    }

    /**
     * Both numbers are plain ints, so they read 0 when the key is missing, unlike the boxed id in
     * Datum.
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

    /**
     * Shares the brand, model, number, parking, address and time-slot fields with
     * ViewVehicleResponse.Datum, but names its id vehicle_id and has no car id or add-ons.
     */
    public class VehicleDatum {

        private String vehicle_id;
        private String brand_name;
        private String model_number;
        private String vehicle_number;
        private String parking_area;
        private String address;
        private String time_slot;

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getModel_number() {
            return model_number;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getParking_area() {
            return parking_area;
        }

        public String getAddress() {
            return address;
        }

        public String getTime_slot() {
            return time_slot;
        }
    }
}
