/*
 * Holds fixed string names for tables and keys, a currency symbol, and integer response codes.
 * They are final instance fields, not static ones, so callers need a GlobalConstant object, such
 * as the one passed to ViewVehicleAdapter. Every instance holds the same values.
 */
package in.voiture.android.constants;

public class GlobalConstant {

    public final String BUNDLE = "BUNDLE";
    public final String USER_TABLE = "user_table";
    public final String BOOKING_TABLE = "booking_table";
    public final String BOOKING_PAYMENT_MTHOD = "booking_payment_method";
    public final String USER_TOKEN = "user_token";
    public final String USER_ID = "user_id";
    public final String SESSION_TABLE = "session_table";
    public final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public final String PHONE_NO = "phone_no";
    public final String NAME = "name";
    public final String USER_STATUS = "user_status";
    public final String SEARCH_TABLE = "search_table";
    public final String SEARCH_KEY = "search_key";
    public final String COLOR_BASIS_PRODUCT = "color_basis_product";
    public final String VARIENT_BASIS_PRODUCT = "varient_basis_product";
    public final String SUBVARIENT_BASIS_PRODUCT = "subvarient_basis_product";
    public final String NULL_VARIENT_PRODUCT = "null_varient_product";
    /**
     * The Indian rupee sign.
     */
    public final String CURRENCY = "₹";
    public final String ROOM_DATABASE = "CART_DATABASE";

    public final String BOOKING_ADDRESS_NAME = "booking_address_name";
    public final String BOOKING_ADDRESS_PHONE = "booking_address_phone";
    public final String BOOKING_ADDRESS_ADDRESS = "booking_address_address";
    public final String BOOKING_ADDRESS_HOUSE_NO = "booking_address_house";
    public final String BOOKING_ADDRESS_PINCODE = "booking_address_pincode";
    public final String BOOKING_ADDRESS_CITY = "booking_address_city";
    public final String BOOKING_ADDRESS_STATE = "booking_address_state";
    public final String BOOKING_ADDRESS_TYPE = "booking_address_type";
    public final String BOOKING_ADDRESS_OTHER = "booking_address_other";
    public final String ADDRESS_EDIT = "editAddress";

    public final String brand_id = "brandid";
    public final String DEVICE_TOKEN = "device_token";

    /**
     * These values are the standard HTTP status numbers 200, 202, 205, 405, 401 and 400.
     */
    public final int OK = 200;
    public final int ACCEPTED = 202;
    public final int RESET_CONTENT = 205;
    public final int INVALID = 405;
    public final int UNAUTHORIZE = 401;
    public final int BADREQUEST = 400;
    /**
     * TIME_TABLE and TIMES are plain strings like the table and key names above.
     */
    public final String TIME_TABLE = "time_table";
    public final String TIMES = "times";
    public final int COUNT = 3;

}
