/*
 * The API base URL can be replaced by the voiture.api.root system property, and there is a fixed
 * image root path.
 */
package in.voiture.android.constants;

public class ApiConstant {

    public static final String BASE_URL = System.getProperty("voiture.api.root", "https://backend.example/app_admin/api/");
    public static final String IMAGE_ROOT_PATH = "http://images.example/demo/advanceecom/";
}
