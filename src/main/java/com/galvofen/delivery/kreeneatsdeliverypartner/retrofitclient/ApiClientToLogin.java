/*
 * Builds one Retrofit instance lazily, caches it in a static field and hands out ApiInterface
 * proxies bound to the DE_LOGIN base URL. The OkHttp client retries on connection failure with
 * 60-second connect, read and write timeouts, and replies are parsed by lenient Gson.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.retrofitclient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvofen.delivery.kreeneatsdeliverypartner.baseURL.BaseURL;
import com.galvofen.delivery.kreeneatsdeliverypartner.relativeURL.ApiInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientToLogin {

    public static Retrofit retrofit;
    private static Gson gson = new GsonBuilder().setLenient().create();

    private static Retrofit getApiClientToLogin(){




        // Only the first call builds; later calls reuse the cached instance.
        if(retrofit==null){

            OkHttpClient okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .build();


            // Because the base ends with a slash, login.php resolves to DOMAIN_NAME +
            // /service/delivery_executive/login.php.
            retrofit = new Retrofit.Builder().baseUrl(BaseURL.DE_LOGIN).addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build();
        }
        return retrofit;
    }

    public static ApiInterface getApiInterfaceToLogin(){
        return getApiClientToLogin().create(ApiInterface.class);
    }
}
