/*
 * Supplies InitProfileImpl objects for Dagger from four providers: Context, AccessTokenSource, the
 * certificate int array and ILogger. create stores them, and each get call resolves all four and
 * passes them to newInstance, which runs the constructor in the same order.
 */
package ru.telvolin.vdome.resident.profile.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.profile.data.AccessTokenSource;
import ru.telvolin.profile.utils.ILogger;

public final class InitProfileImpl_Factory implements Factory<InitProfileImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AccessTokenSource> accessTokenSourceProvider;

  /**
   * Yields the certificate int array; the array it returns is handed to the constructor as is.
   */
  private final Provider<int[]> certificatesProvider;

  private final Provider<ILogger> loggerProvider;

  private InitProfileImpl_Factory(Provider<Context> contextProvider,
      Provider<AccessTokenSource> accessTokenSourceProvider,
      Provider<int[]> certificatesProvider, Provider<ILogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.accessTokenSourceProvider = accessTokenSourceProvider;
    this.certificatesProvider = certificatesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InitProfileImpl get() {
    // Providers are resolved in constructor order on every call; nothing is cached, so each call
    // returns a new InitProfileImpl.
    return newInstance(contextProvider.get(), accessTokenSourceProvider.get(), certificatesProvider.get(), loggerProvider.get());
  }

  public static InitProfileImpl_Factory create(Provider<Context> contextProvider,
      Provider<AccessTokenSource> accessTokenSourceProvider,
      Provider<int[]> certificatesProvider, Provider<ILogger> loggerProvider) {
    return new InitProfileImpl_Factory(contextProvider, accessTokenSourceProvider, certificatesProvider, loggerProvider);
  }

  public static InitProfileImpl newInstance(Context context, AccessTokenSource accessTokenSource,
      int[] certificates, ILogger logger) {
    return new InitProfileImpl(context, accessTokenSource, certificates, logger);
  }
}
