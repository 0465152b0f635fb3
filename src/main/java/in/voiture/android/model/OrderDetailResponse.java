/*
 * Wraps one order in the same Datum shape MyOrderResponse uses for each list entry.
 */
package in.voiture.android.model;

public class OrderDetailResponse {

    private MyOrderResponse.Datum data;

    public MyOrderResponse.Datum getData() {
        return data;
    }
}
