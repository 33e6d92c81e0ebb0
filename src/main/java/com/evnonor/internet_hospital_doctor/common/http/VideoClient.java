/*
 * Builds a Retrofit instance for the given base URL. It uses an OkHttp client with fixed timeouts,
 * TokenClient's interceptor, retry on connection failure and an on-disk response cache. FastJson
 * converts bodies, and the RxJava2 call adapter lets service methods return reactive types.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import android.util.Log;

import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.http.ICreateRetrofitClient;
import com.evnonor.internet_hospital_doctor.common.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class VideoClient implements ICreateRetrofitClient {

    private static final String TAG = "TokenClient";


    @Override
    public Retrofit createClient(String baseUrl) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Connect and read wait 30 s each; writes get 120 s, four times as long, for slow request
        // bodies.
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS); // connect timeout
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);    // socket timeout
        httpClientBuilder.writeTimeout(120, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(new TokenClient.TokenInterceptor());
        httpClientBuilder.retryOnConnectionFailure(true);
        // 设置缓存
        httpClientBuilder.cache(new Cache(new File(App.getContext().getCacheDir(), FrameworkConfig.getConfig().cacheDir), 100 * 1024 * 1024));
        OkHttpClient httpclient = httpClientBuilder.build();
        // A new OkHttpClient and Retrofit are built on each call; nothing is kept between calls.
        return new Retrofit.Builder()
                .client(httpclient)
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Logger that writes each message at info level under TAG, prefixed with "->> ".
     */
    private static class LoggingInterceptor implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            Log.i(TAG, "->> " + message);
        }
    }
}
