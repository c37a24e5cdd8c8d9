/*
 * Dagger factory that builds TnpsTriggersRepositoryImpl objects from the Context given by its
 * provider.
 */
package ru.telvolin.cashback_sdk.data.repositories.tnps;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TnpsTriggersRepositoryImpl_Factory implements Factory<TnpsTriggersRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public TnpsTriggersRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TnpsTriggersRepositoryImpl get() {
    // The Context is read at each call, and each call yields a new repository.
    return newInstance(contextProvider.get());
  }

  public static TnpsTriggersRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new TnpsTriggersRepositoryImpl_Factory(contextProvider);
  }

  // Static builder shared with get for callers that already hold a Context.
  public static TnpsTriggersRepositoryImpl newInstance(Context context) {
    return new TnpsTriggersRepositoryImpl(context);
  }
}
