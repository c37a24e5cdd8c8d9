/*
 * Builds a BidReadViewModel from providers of an API client and an application Context, which are
 * read only at get time. create stores the two providers. newInstance holds the plain constructor
 * call, which get uses and outside code can call directly with values it already has.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read;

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
public final class BidReadViewModel_Factory implements Factory<BidReadViewModel> {
  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private final Provider<Context> appContextProvider;

  private BidReadViewModel_Factory(Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<Context> appContextProvider) {
    this.intercomRestApiProvider = intercomRestApiProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BidReadViewModel get() {
    // Both providers are asked on each call; no instance is kept, so reuse depends on how the
    // graph scopes them.
    return newInstance(intercomRestApiProvider.get(), appContextProvider.get());
  }

  public static BidReadViewModel_Factory create(Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<Context> appContextProvider) {
    return new BidReadViewModel_Factory(intercomRestApiProvider, appContextProvider);
  }

  public static BidReadViewModel newInstance(IntercomRestApi intercomRestApi, Context appContext) {
    return new BidReadViewModel(intercomRestApi, appContext);
  }
}
