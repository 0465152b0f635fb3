/*
 * Builds a Retrofit instance for ApiConstant.BASE_URL that parses JSON replies with Gson and sends
 * its calls through an OkHttp client. Each getClient call makes a new client and a new Retrofit
 * and stores the Retrofit in the retrofit field, replacing the previous one. When a token is
 * given, an interceptor adds it to every request as a Bearer Authorization header.
 */
package in.voiture.android.retrofit;

import in.voiture.android.constants.ApiConstant;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    Retrofit retrofit = null;

    /**
     * Connect and read timeouts are in minutes, 3 minutes each; the write timeout is in seconds,
     * 120 seconds.
     */
    private static final int connectTimeOut = 3;
    private static final int readTimeOut = 3;
    private static final int writeTimeOut = 120;

    public Retrofit getClient(final String access_token) {

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeOut, TimeUnit.MINUTES)
                .readTimeout(readTimeOut, TimeUnit.MINUTES).addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        final Request original = chain.request();
                        String token = "Bearer " + access_token;
                        // The User-Agent is read from the JVM's http.agent property each time a
                        // request passes through.
                        String userAgent = System.getProperty("http.agent");
                        final Request.Builder requestBuilder;
                        // With a null token the request goes out unchanged. Otherwise
                        // Authorization is added, User-Agent and Content-Type replace any existing
                        // values, and the original method and body are kept.
                        if (access_token != null) {
                            requestBuilder = original.newBuilder()
                                    .addHeader("Authorization", token).header("User-Agent", userAgent).header("Content-Type", "text/html")
                                    .method(original.method(), original.body());
                            return chain.proceed(requestBuilder.build());
                        } else {
                            return chain.proceed(original);
                        }
                    }

                }).writeTimeout(writeTimeOut, TimeUnit.SECONDS).build();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }


}
