/*
 * Supplies the SupportingApi consumed by RequestAccessImpl, obtained from the Http module's
 * supportingApi method given an OkHttpClient. DaggerAccessRequestFormComponent calls the static
 * helper directly with the client it holds. The create and get path reads the client from a
 * Provider on each get and caches nothing, so every call means a fresh module call.
 */
package ru.telvolin.vdome.resident.access.request.form.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.access.request.form.interactor.RequestAccessImpl;

public final class IndividualAccessRequestModule_Interactors_Http_SupportingApiFactory implements Factory<RequestAccessImpl.SupportingApi> {
  private final IndividualAccessRequestModule.Interactors.Http module;

  private final Provider<OkHttpClient> httpClientProvider;

  private IndividualAccessRequestModule_Interactors_Http_SupportingApiFactory(
      IndividualAccessRequestModule.Interactors.Http module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RequestAccessImpl.SupportingApi get() {
    return supportingApi(module, httpClientProvider.get());
  }

  public static IndividualAccessRequestModule_Interactors_Http_SupportingApiFactory create(
      IndividualAccessRequestModule.Interactors.Http module,
      Provider<OkHttpClient> httpClientProvider) {
    return new IndividualAccessRequestModule_Interactors_Http_SupportingApiFactory(module, httpClientProvider);
  }

  public static RequestAccessImpl.SupportingApi supportingApi(
      IndividualAccessRequestModule.Interactors.Http instance, OkHttpClient httpClient) {
    // A null from the module becomes a NullPointerException here, so RequestAccessImpl never
    // receives a null SupportingApi.
    return Preconditions.checkNotNullFromProvides(instance.supportingApi(httpClient));
  }
}
