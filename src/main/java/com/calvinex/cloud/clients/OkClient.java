package com.calvinex.cloud.clients;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the camera-manipulation requests with OkHttp, authorized by the camera's token in the form
 * the cloud API takes ("Acc <token>"). Each call gives an Observable that runs the request when
 * subscribed and emits the response body; an unsuccessful status is an error.
 */
public class OkClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();
    private String token;

    public OkClient(String token) {
        this.token = token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Observable<String> doGetRequest(String url) {
        return execute(new Request.Builder().url(url).get());
    }

    public Observable<String> doPostRequest(String url, String json) {
        return execute(new Request.Builder().url(url).post(RequestBody.create(json, JSON)));
    }

    private Observable<String> execute(Request.Builder builder) {
        return Observable.fromCallable(() -> {
            if (token != null) builder.header("Authorization", "Acc " + token);
            try (Response response = client.newCall(builder.build()).execute()) {
                String body = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code() + ": " + body);
                return body;
            }
        });
    }
}
