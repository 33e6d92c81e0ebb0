/*
 * Builds the Retrofit instance for authenticated API calls: an OkHttp client with an optional HTTP
 * proxy from shared preferences, 60-second timeouts, optional body logging, a disk cache and the
 * TokenInterceptor, plus fastjson conversion and RxJava2 call adapters. TokenInterceptor stamps
 * every request with platform and User-Agent headers, adds a jwt Authorization header when a token
 * exists and the request has none, and rejects a second concurrent request to the same audit or
 * doctor-verification URL. The User-Agent string is built once when the class loads.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.xzy.adapter_rxjava2.RxJava2CallAdapterFactory;
import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.http.ICreateRetrofitClient;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 内容      带token的http请求客户端
 */
public class TokenClient implements ICreateRetrofitClient {
    //请求头
    private static final String KEY_AUTHORIZATION = "Authorization";
    private static final String KEY_DOCTYPE = "DOCTYPE";

    private static final String HEADER_USER_AGENT = "User-Agent";


    //data标签
    private static final String KEY_TAG_DATA = "\"data\":";

    private static final String TAG = "TokenClient->>";
    /**
     * 用户请求头
     */
    public static final String USER_AGENT;

    static {
        // Computed once at class load, so the header does not follow later changes to these
        // values.
        String alpha = App.isAlpha() ? "true" : "false";
        String deviceBrand = SystemUtil.getDeviceBrand();
        String modelName = SystemUtil.getSystemModel();
        USER_AGENT = String.format("Android version:%1$s;app version:%2$s;is debug:%3$s;mobile info:%4$s %5$s", Build.VERSION.RELEASE, "3.27.0", alpha, deviceBrand, modelName);

    }

    @Override
    public Retrofit createClient(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // A proxy is set only when an address is stored; a missing or non-numeric port makes
            // Integer.valueOf throw, which the catch turns into a stack trace and no proxy.
            String proxyAddress = SharedPreUtil.getString(App.getContext(),"proxy_address");
            String port = SharedPreUtil.getString(App.getContext(),"proxy_port");
            if (proxyAddress != null && !proxyAddress.isEmpty()) {
                Log.e("proxyopen","dddddddd----"+proxyAddress+":"+port);
                builder.proxy(new Proxy(Proxy.Type.HTTP,new InetSocketAddress(proxyAddress,Integer.valueOf(port))));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        builder.connectTimeout(60 * 1, TimeUnit.SECONDS);//连接超时时间
        builder.readTimeout(60 * 1, TimeUnit.SECONDS);//设置读取超时时间
        builder.writeTimeout(60 * 1, TimeUnit.SECONDS);//设置写入超时时间
        if (FrameworkConfig.getConfig().showLog) {//配置log输出
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new LoggingInterceptor());
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }

        builder.addInterceptor(new TokenInterceptor());
        builder.retryOnConnectionFailure(true);//失败后是否重连
        // 100 * 1024 * 1024 = 104,857,600 bytes, kept under the configured cacheDir inside the
        // app's cache directory.
        builder.cache(new Cache(new File(App.getContext().getCacheDir(), FrameworkConfig.getConfig().cacheDir), 100 * 1024 * 1024));
        OkHttpClient client = builder.build();
        //重新设置baseurl
        return new Retrofit.Builder()
                .client(client)//设置okhttp的client
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())//设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava2适配库
                .build();
    }

    private static class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
        }
    }


    public static class TokenInterceptor implements Interceptor {

        /**
         * Maps a URL to the start time of the request in flight for it; concurrent because calls
         * can pass through this interceptor on several threads at once.
         */
        Map<String,Long> requestMap = new ConcurrentHashMap<>();
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = null;
            //获取url
            Request originalRequest = chain.request();
            String url = originalRequest.url().toString();
            // This timestamp is stored for the URL and used by the finally block: remove(url,
            // time) drops the entry only while it still holds this call's time, so a rejected
            // duplicate with a later time leaves the running request's mark in place.
            long time = System.currentTimeMillis();
            try {
                Request.Builder requestBuilder = originalRequest.newBuilder();
                requestBuilder.header("X-PLATFORM", "android");
                // After the headers, the audit and verification paths are marked with putIfAbsent;
                // if a mark already exists the call is cancelled and fails with
                // IOException("cancel"). Other URLs are recorded with put but never rejected.
                requestBuilder.header(HEADER_USER_AGENT, USER_AGENT);
                //在快速点击按钮时如果在验证状态,取消其他重复的请求
                if ((url.contains("online_inquiry/prescription_audits/") ||url.contains("user-center/verrify-doctor/")) && requestMap.putIfAbsent(url,time) != null) {
                    //取消请求
                    chain.call().cancel();
                    //重复的请求以此IOException失败
                    throw new IOException("cancel");
                }else {
                    //添加处理列表
                    requestMap.put(url,time);
                }

                // With no token the request goes out with only the platform and User-Agent
                // headers.
                if (TextUtils.isEmpty(UserManager.get().getToken())) {//无token
                    response = chain.proceed(requestBuilder.build());
                } else {//有token
                    // A caller-supplied Authorization header is kept; otherwise the stored token
                    // is sent as "jwt <token>".
                    if (!originalRequest.headers().names().contains(KEY_AUTHORIZATION)) {//没有设置过token则统一设置
                        requestBuilder.header(KEY_AUTHORIZATION, "jwt " + UserManager.get().getToken());
                        response = chain.proceed(requestBuilder.build());
                    } else {//设置过则直接使用
                        response = chain.proceed(requestBuilder.build());
                    }
                }
            } catch (IOException e) {
                // Any IOException, from the duplicate cancel or from proceed itself, goes on to the
                // caller as the call's failure.
                throw e;
            } finally {
                //完成后移除列表
                requestMap.remove(url, time);
            }
            return response;
        }
    }
}
