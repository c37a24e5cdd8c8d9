/*
 * Dagger factory that builds InnerTokenRepositoryImpl objects from the Context given by its
 * provider.
 */
package ru.telvolin.cashback_sdk.data.repositories.token;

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
public final class InnerTokenRepositoryImpl_Factory implements Factory<InnerTokenRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public InnerTokenRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InnerTokenRepositoryImpl get() {
    // The Context is read at each call rather than once, and each call returns a new repository.
    return newInstance(contextProvider.get());
  }

  public static InnerTokenRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new InnerTokenRepositoryImpl_Factory(contextProvider);
  }

  // Static builder that get also uses, for callers that already hold a Context.
  public static InnerTokenRepositoryImpl newInstance(Context context) {
    return new InnerTokenRepositoryImpl(context);
  }
}
