/*
 * Wraps an OkHttpClient, rejecting null through getClass, together with the shared
 * CoroutineDispatchers instance.
 */
package ru.telvolin.sso.internal;

import okhttp3.OkHttpClient;

public final class NoRedirectClientHolder {
  public final OkHttpClient okHttpClient;
  public final CoroutineDispatchers settings = CoroutineDispatchers.instance;

  public NoRedirectClientHolder(OkHttpClient okHttpClient) {
    okHttpClient.getClass();
    this.okHttpClient = okHttpClient;
  }
}
