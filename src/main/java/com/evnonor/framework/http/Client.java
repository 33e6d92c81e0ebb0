package com.evnonor.framework.http;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Hands out Retrofit service implementations. The Retrofit instance for a (client class, base URL)
 * pair is built once by that client class and reused, as is each service made from it.
 */
public final class Client {

    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static final Map<String, Object> SERVICES = new HashMap<>();

    private Client() {
    }

    public static synchronized <T> T getService(Class<T> service, String baseUrl,
                                                Class<? extends ICreateRetrofitClient> clientClass) {
        String retrofitKey = clientClass.getName() + "|" + baseUrl;
        String serviceKey = service.getName() + "|" + retrofitKey;
        Object cached = SERVICES.get(serviceKey);
        if (cached != null) {
            return service.cast(cached);
        }
        Retrofit retrofit = RETROFITS.get(retrofitKey);
        if (retrofit == null) {
            retrofit = newClient(clientClass).createClient(baseUrl);
            RETROFITS.put(retrofitKey, retrofit);
        }
        T instance = retrofit.create(service);
        SERVICES.put(serviceKey, instance);
        return instance;
    }

    private static ICreateRetrofitClient newClient(Class<? extends ICreateRetrofitClient> clientClass) {
        try {
            return clientClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clientClass.getName(), e);
        }
    }
}
