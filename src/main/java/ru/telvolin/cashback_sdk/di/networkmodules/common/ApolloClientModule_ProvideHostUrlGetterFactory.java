/*
 * Derives a host URL getter from the stand URL getter by handing the resolved Function0<String> to
 * ApolloClientModule.provideHostUrlGetter. Input and output share the type Function0<String>.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ApolloClientModule_ProvideHostUrlGetterFactory implements Factory<Function0<String>> {
  private final ApolloClientModule module;

  private final Provider<Function0<String>> standUrlGetterProvider;

  public ApolloClientModule_ProvideHostUrlGetterFactory(ApolloClientModule module,
      Provider<Function0<String>> standUrlGetterProvider) {
    this.module = module;
    this.standUrlGetterProvider = standUrlGetterProvider;
  }

  @Override
  public Function0<String> get() {
    // The stand URL getter is passed on as a function object, not called, so no URL string is read
    // while this runs.
    return provideHostUrlGetter(module, standUrlGetterProvider.get());
  }

  public static ApolloClientModule_ProvideHostUrlGetterFactory create(ApolloClientModule module,
      Provider<Function0<String>> standUrlGetterProvider) {
    return new ApolloClientModule_ProvideHostUrlGetterFactory(module, standUrlGetterProvider);
  }

  public static Function0<String> provideHostUrlGetter(ApolloClientModule module,
      Function0<String> standUrlGetter) {
    // A null getter from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHostUrlGetter(standUrlGetter));
  }
}
