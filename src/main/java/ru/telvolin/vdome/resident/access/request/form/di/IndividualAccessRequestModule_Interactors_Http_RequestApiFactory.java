/*
 * Supplies the RequestApi consumed by RequestAccessImpl by calling the Http module's requestApi
 * with an OkHttpClient. DaggerAccessRequestFormComponent calls the static helper directly with its
 * stored client. The create and get path instead reads the client from a Provider on every get,
 * with no caching.
 */
package ru.telvolin.vdome.resident.access.request.form.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.access.request.form.interactor.RequestAccessImpl;

public final class IndividualAccessRequestModule_Interactors_Http_RequestApiFactory implements Factory<RequestAccessImpl.RequestApi> {
  private final IndividualAccessRequestModule.Interactors.Http module;

  private final Provider<OkHttpClient> httpClientProvider;

  private IndividualAccessRequestModule_Interactors_Http_RequestApiFactory(
      IndividualAccessRequestModule.Interactors.Http module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RequestAccessImpl.RequestApi get() {
    return requestApi(module, httpClientProvider.get());
  }

  public static IndividualAccessRequestModule_Interactors_Http_RequestApiFactory create(
      IndividualAccessRequestModule.Interactors.Http module,
      Provider<OkHttpClient> httpClientProvider) {
    return new IndividualAccessRequestModule_Interactors_Http_RequestApiFactory(module, httpClientProvider);
  }

  public static RequestAccessImpl.RequestApi requestApi(IndividualAccessRequestModule.Interactors.Http instance,
      OkHttpClient httpClient) {
    // If the module returns null, this check throws a NullPointerException here instead of passing
    // null into RequestAccessImpl.
    return Preconditions.checkNotNullFromProvides(instance.requestApi(httpClient));
  }
}
