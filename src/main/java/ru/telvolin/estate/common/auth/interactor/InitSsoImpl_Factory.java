/*
 * Builds InitSsoImpl for Dagger from an Android Context, an int array of certificates and a client
 * id string. Each get() pulls one value from each of the three providers kept since create(). It
 * hands them to newInstance() in that order, and newInstance() calls the constructor.
 */
package ru.telvolin.estate.common.auth.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitSsoImpl_Factory implements Factory<InitSsoImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<int[]> certificatesProvider;

  private final Provider<String> clientIdProvider;

  private InitSsoImpl_Factory(Provider<Context> contextProvider,
      Provider<int[]> certificatesProvider, Provider<String> clientIdProvider) {
    this.contextProvider = contextProvider;
    this.certificatesProvider = certificatesProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public InitSsoImpl get() {
    // Arguments must stay in the InitSsoImpl constructor's order: context, certificates, client
    // id. The array goes on exactly as the provider returns it, since no copy is made here.
    return newInstance(contextProvider.get(), certificatesProvider.get(), clientIdProvider.get());
  }

  public static InitSsoImpl_Factory create(Provider<Context> contextProvider,
      Provider<int[]> certificatesProvider, Provider<String> clientIdProvider) {
    return new InitSsoImpl_Factory(contextProvider, certificatesProvider, clientIdProvider);
  }

  public static InitSsoImpl newInstance(Context context, int[] certificates, String clientId) {
    return new InitSsoImpl(context, certificates, clientId);
  }
}
