/*
 * Supplies SyncIntercomsImpl objects to the Dagger graph. create keeps three providers, and each
 * get() pulls one value from each, in the order request utilities, repository, Gson, then passes
 * them to newInstance, which calls the constructor.
 */
package com.ub.smartresident.call.interactor;

import com.google.gson.Gson;
import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.core.utils.RequestUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncIntercomsImpl_Factory implements Factory<SyncIntercomsImpl> {
  private final Provider<RequestUtils> requestUtilsProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private SyncIntercomsImpl_Factory(Provider<RequestUtils> requestUtilsProvider,
      Provider<CallRepository> callRepositoryProvider, Provider<Gson> gsonProvider) {
    this.requestUtilsProvider = requestUtilsProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SyncIntercomsImpl get() {
    // Each call resolves the providers again rather than reusing earlier values, so any sharing of
    // the Gson or repository instance comes from how those providers are bound.
    return newInstance(requestUtilsProvider.get(), callRepositoryProvider.get(), gsonProvider.get());
  }

  public static SyncIntercomsImpl_Factory create(Provider<RequestUtils> requestUtilsProvider,
      Provider<CallRepository> callRepositoryProvider, Provider<Gson> gsonProvider) {
    return new SyncIntercomsImpl_Factory(requestUtilsProvider, callRepositoryProvider, gsonProvider);
  }

  public static SyncIntercomsImpl newInstance(RequestUtils requestUtils,
      CallRepository callRepository, Gson gson) {
    return new SyncIntercomsImpl(requestUtils, callRepository, gson);
  }
}
