/*
 * Holds the vehicle list that ViewVehicleFragment receives from Retrofit and passes to its
 * adapter. Each Datum also carries selected_addon, a list of string lists that the getter, the
 * index lookup and the clear and set methods work on in place.
 */
package in.voiture.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewVehicleResponse {

    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public class Datum implements Serializable {

        private String id;
        private String brand_id;
        private String car_id;
        private String brand_name;
        private String model_number;
        private String vehicle_number;
        private String parking_area;
        private String address;
        private String time_slot;
        private ArrayList<ArrayList<String>> selected_addon;

        /**
         * Starts selected_addon empty, so the add-on methods have a list to work on when an object
         * is built with this constructor.
         */
        public Datum() {
            selected_addon = new ArrayList<>();
        }

        public String getParking_area() {
            return parking_area;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }


        public String getCar_id() {
            return car_id;
        }

        public String getModel_number() {
            return model_number;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getTime_slot() {
            return time_slot;
        }

        /**
         * Returns the live list, so changes made through it show up in this Datum.
         */
        public ArrayList<ArrayList<String>> getSelected_addon() {
            return selected_addon;
        }



        /**
         * Returns the inner list itself, not a copy; an index outside 0 to size-1 throws
         * IndexOutOfBoundsException.
         */
        public ArrayList<String> getItemFromAddOnList(int index){
            return selected_addon.get(index);
        }

        public void clearMainList(){
            selected_addon.clear();
        }


        /**
         * Appends rather than replaces: the inner lists are added by reference after any existing
         * ones, so a replace needs clearMainList first; e.g. 1 existing entry plus 2 given leaves
         * 3.
         */
        public void setMainList(ArrayList<ArrayList<String>> selectedAddOnList){
            for(int i=0; i<selectedAddOnList.size(); i++){
                selected_addon.add(selectedAddOnList.get(i));
            }
        }
    }
}
