/*
 * Builds a BidEditViewModel from two providers, an API client and an application Context, that are
 * read only when get runs. create stores the providers. newInstance makes the direct constructor
 * call, which get reuses and other callers can use with ready values.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.edit;

import android.content.Context;

import com.ub.smartresident.backend.api.IntercomRestApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BidEditViewModel_Factory implements Factory<BidEditViewModel> {
  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private final Provider<Context> appContextProvider;

  private BidEditViewModel_Factory(Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<Context> appContextProvider) {
    this.intercomRestApiProvider = intercomRestApiProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BidEditViewModel get() {
    // The providers are queried again on every call and nothing is cached here.
    return newInstance(intercomRestApiProvider.get(), appContextProvider.get());
  }

  public static BidEditViewModel_Factory create(Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<Context> appContextProvider) {
    return new BidEditViewModel_Factory(intercomRestApiProvider, appContextProvider);
  }

  public static BidEditViewModel newInstance(IntercomRestApi intercomRestApi, Context appContext) {
    return new BidEditViewModel(intercomRestApi, appContext);
  }
}
