/*
 * Assembles RequestAccessImpl from two API interfaces and two string identifiers, each fetched
 * from its own provider. get() resolves all four and forwards them to newInstance, which performs
 * the constructor call.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestAccessImpl_Factory implements Factory<RequestAccessImpl> {
  private final Provider<RequestAccessImpl.RequestApi> requestApiProvider;

  private final Provider<RequestAccessImpl.SupportingApi> supportingApiProvider;

  /**
   * The two String providers are told apart only by position, so swapping propertyIdProvider and
   * companyIdProvider in create() would still compile but pass the identifiers the wrong way
   * round.
   */
  private final Provider<String> propertyIdProvider;

  private final Provider<String> companyIdProvider;

  private RequestAccessImpl_Factory(Provider<RequestAccessImpl.RequestApi> requestApiProvider,
      Provider<RequestAccessImpl.SupportingApi> supportingApiProvider,
      Provider<String> propertyIdProvider, Provider<String> companyIdProvider) {
    this.requestApiProvider = requestApiProvider;
    this.supportingApiProvider = supportingApiProvider;
    this.propertyIdProvider = propertyIdProvider;
    this.companyIdProvider = companyIdProvider;
  }

  @Override
  public RequestAccessImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // request API, supporting API, property id, company id, each once per call.
    return newInstance(requestApiProvider.get(), supportingApiProvider.get(), propertyIdProvider.get(), companyIdProvider.get());
  }

  public static RequestAccessImpl_Factory create(
      Provider<RequestAccessImpl.RequestApi> requestApiProvider,
      Provider<RequestAccessImpl.SupportingApi> supportingApiProvider,
      Provider<String> propertyIdProvider, Provider<String> companyIdProvider) {
    return new RequestAccessImpl_Factory(requestApiProvider, supportingApiProvider, propertyIdProvider, companyIdProvider);
  }

  public static RequestAccessImpl newInstance(RequestAccessImpl.RequestApi requestApi,
      RequestAccessImpl.SupportingApi supportingApi, String propertyId, String companyId) {
    return new RequestAccessImpl(requestApi, supportingApi, propertyId, companyId);
  }
}
