/*
 * Singleton that owns the one OkHttpClient, with a 15-second connect timeout and a 30-second read
 * timeout; RequestData, Api and ascyRequestData all send through it.
 */
package com.dravevel.net_module;

import com.dravevel.net.SuiNingAsynRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The app's one HTTP client. */
public class NetModel {

    private static final NetModel instance = new NetModel();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static NetModel getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** Sends the request; its callback runs on OkHttp's thread. */
    public void ascyRequestData(SuiNingAsynRequest request) {
        // buildRequest runs on the caller's thread, so a getRequestValues override is read before
        // the call is enqueued.
        client.newCall(request.buildRequest()).enqueue(request.getCallback());
    }
}
