/*
 * Declares the app's HTTP endpoints for Retrofit, each path relative to the base URL set in
 * Api.getClient. They cover sign-up and login, profile, vehicles, time slots, catalogue browsing,
 * orders and info pages. A caller gets an implementation from retrofit.create(ApiInterface2.class)
 * and runs each returned Call with execute or enqueue. The Gson converter parses each reply into
 * the named response type. @FormUrlEncoded methods send their @Field values as a form body, while
 * @GET methods send only query parameters.
 */
package in.voiture.android.retrofit;

import in.voiture.android.model.AddVehicleResponse;
import in.voiture.android.model.CarsByBrandsResponse;
import in.voiture.android.model.CheckLoginResponse;
import in.voiture.android.model.CheckUser;
import in.voiture.android.model.ChooseBrandResponse;
import in.voiture.android.model.FaqResponse;
import in.voiture.android.model.HomeCategoriesModel;
import in.voiture.android.model.HomeSliderResponse;
import in.voiture.android.model.MyOrderResponse;
import in.voiture.android.model.MyProfileResponse;
import in.voiture.android.model.MyTaskResponse;
import in.voiture.android.model.OrderDetailResponse;
import in.voiture.android.model.ServiceByCategoryModel;
import in.voiture.android.model.ServiceDetailResponse;
import in.voiture.android.model.ViewVehicleResponse;
import in.voiture.android.model.timeslot.TimeslotResponse;

import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface2 {
    //REGISTRATION
    @FormUrlEncoded
    @POST("register1")
    Call<CheckUser> registration(@Field("phone") String phone,
                                 @Field("name") String name,
                                 @Field("password") String password,
                                 @Field("email") String email);


    //LOGIN
    @FormUrlEncoded
    @POST("login")
    Call<CheckUser> login(@Field("phone") String phone,
                          @Field("password") String password);


    /**
     * checklogin posts only the phone number, with no password.
     */
    @FormUrlEncoded
    @POST("checklogin")
    Call<CheckLoginResponse> checklogin(@Field("phone") String phone);


    /**
     * resetPassword posts the phone and the new password to forgotpassword; no old password or
     * code is sent.
     */
    @FormUrlEncoded
    @POST("forgotpassword")
    Call<CheckUser> resetPassword(@Field("phone") String phone,
                                  @Field("password") String password);


    /**
     * The token goes in a form field named access_token, separate from any Authorization header
     * the client adds.
     */
    @FormUrlEncoded
    @POST("add_token")
    Call<AddVehicleResponse> sendDeviceToken(
            @Field("access_token") String deviceToken);

    @POST("viewvehicles")
    Call<ViewVehicleResponse> viewVehicle();


    //VIEW PROFILE
    @POST("viewprofile")
    Call<MyProfileResponse> viewProfile();


    //UPDATE PROFILE
    @FormUrlEncoded
    @POST("updateprofile")
    Call<AddVehicleResponse> updateProfile(@FieldMap Map<String, String> updateProfile);

    //ADD VEHICLE
    @FormUrlEncoded
    @POST("addvehicles")
    Call<AddVehicleResponse> addVehicle(@Field("brand_id") String brand_id,
                                        @Field("brand_name") String brand_name,
                                        @Field("car_id") String car_id,
                                        @Field("model_number") String model_number,
                                        @Field("vehicle_number") String vehicle_number,
                                        @Field("address") String address,
                                        @Field("time_slot") String time_slot,
                                        @Field("parking_area") String parking_area);


    /**
     * deleteVehicle identifies the vehicle by vehicle_id alone.
     */
    @FormUrlEncoded
    @POST("deletevehicle")
    Call<AddVehicleResponse> deleteVehicle(@Field("vehicle_id") String vehicle_id);


    //UPDATE VEHICLE
    @FormUrlEncoded
    @POST("updatevehicle")
    Call<AddVehicleResponse> updateVehicle(@Field("brand_id") String brand_id,
                                           @Field("brand_name") String brand_name,
                                           @Field("car_id") String car_id,
                                           @Field("model_number") String model_number,
                                           @Field("vehicle_number") String vehicle_number,
                                           @Field("address") String address,
                                           @Field("time_slot") String time_slot,
                                           @Field("parking_area") String parking_area,
                                           @Field("vehicle_id") String vehicle_id);

    /**
     * The reply maps to TimeslotResponse, whose list comes from the time_slot key.
     */
    @GET("timeslot")
    Call<TimeslotResponse> getTimeSlot();


    /**
     * Banner data for the home slider comes back as HomeSliderResponse, with no parameters sent.
     */
    @GET("banners")
    Call<HomeSliderResponse> slider();


    //MY TASK
    @FormUrlEncoded
    @POST("viewtask")
    Call<MyTaskResponse> myTask(@Field("order_id") String order_id);


    /**
     * The page goes in the URL query: page "2" gives categories?page=2, and null leaves the
     * parameter out.
     */
    @GET("categories")
    Call<HomeCategoriesModel> getCategories(@Query("page") String page);


    //GET SERVICES BY CATEGORY
    @FormUrlEncoded
    @POST("servicesbycat")
    Call<ServiceByCategoryModel> getServiceByCategory(@Field("cat_id") String cat_id,
                                                      @Field("page") String page);


    //SERVICE DETAILS
    @FormUrlEncoded
    @POST("servicedetails")
    Call<ServiceDetailResponse> getServiceDetail(@Field("service_id") String service_id);

    //RELATED SERVICE
    @FormUrlEncoded
    @POST("relatedservices")
    Call<ServiceByCategoryModel> getRelatedService(@Field("service_id") String service_id);


    /**
     * The brand list takes no parameters; carsbybrands then takes a chosen brand_id.
     */
    @GET("brands")
    Call<ChooseBrandResponse> getBrands();


    /**
     * FAQ and privacypolicy share the FaqResponse type, so both replies must fit its shape.
     */
    @GET("facts")
    Call<FaqResponse> FAQ();


    @GET("privacypolicy")
    Call<FaqResponse> privacypolicy();


    //CARS BY BRAND ID
    @FormUrlEncoded
    @POST("carsbybrands")
    Call<CarsByBrandsResponse> getCarsByBrands(@Field("brand_id") String brand_id);

    /**
     * Both the old and the new password are sent, and no phone field is included.
     */
    @FormUrlEncoded
    @POST("updatepassword")
    Call<AddVehicleResponse> changePassword(@Field("old_pass") String old_pass,
                                            @Field("new_pass") String new_pass);


    /**
     * The order is identified by order_id, as it is in myTask's viewtask request.
     */
    @FormUrlEncoded
    @POST("vieworderdetails")
    Call<OrderDetailResponse> viewOrderDetail(@Field("order_id") String order_id);


    //ADD TO ORDER
    @FormUrlEncoded
    @POST("addorder")
    Call<AddVehicleResponse> addOrder(@Field("service_id") String service_id,
                                      @Field("service_title") String service_title,
                                      @Field("vehicle_id") JSONArray vehicle_id);

    /**
     * Paged like categories, but here the page goes in the form body rather than the query.
     */
    @FormUrlEncoded
    @POST("vieworder")
    Call<MyOrderResponse> viewMyOrders(@Field("page") String page);


}
