package com.evnonor.framework.http;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance (OkHttp setup, converters, call adapters) for one base URL.
 * Implementations need a public no-argument constructor; Client creates them by class.
 */
public interface ICreateRetrofitClient {

    Retrofit createClient(String baseUrl);
}
