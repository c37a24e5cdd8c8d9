package ru.telvolin.sso.internal;

import okhttp3.OkHttpClient;

public final class HttpClientHolder2 {
  public final OkHttpClient okHttpClient;
  public final CoroutineDispatchers settings = CoroutineDispatchers.instance;

  public HttpClientHolder2(OkHttpClient okHttpClient) {
    // Throws NullPointerException on a null client at construction.
    okHttpClient.getClass();
    this.okHttpClient = okHttpClient;
  }
}
