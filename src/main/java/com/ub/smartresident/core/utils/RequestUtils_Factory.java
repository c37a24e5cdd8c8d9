/*
 * Dagger factory for RequestUtils. create() stores the CallRepository provider, and each get()
 * builds a new RequestUtils from its current value. Each instance reads account settings once, in
 * its constructor, so only instances built after the settings exist have an endpoint and a token.
 */
package com.ub.smartresident.core.utils;

import com.ub.smartresident.call.repository.CallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestUtils_Factory implements Factory<RequestUtils> {
  private final Provider<CallRepository> callRepositoryProvider;

  private RequestUtils_Factory(Provider<CallRepository> callRepositoryProvider) {
    this.callRepositoryProvider = callRepositoryProvider;
  }

  @Override
  public RequestUtils get() {
    return newInstance(callRepositoryProvider.get());
  }

  public static RequestUtils_Factory create(Provider<CallRepository> callRepositoryProvider) {
    return new RequestUtils_Factory(callRepositoryProvider);
  }

  public static RequestUtils newInstance(CallRepository callRepository) {
    return new RequestUtils(callRepository);
  }
}
