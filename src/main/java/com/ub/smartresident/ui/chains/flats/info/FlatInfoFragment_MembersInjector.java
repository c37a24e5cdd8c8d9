/*
 * Sets a FlatInfoFragment's presenter field: create wraps a FlatInfoPresenter provider, and
 * injectMembers draws one presenter per call and stores it via injectPresenter.
 */
package com.ub.smartresident.ui.chains.flats.info;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FlatInfoFragment_MembersInjector implements MembersInjector<FlatInfoFragment> {
  private final Provider<FlatInfoPresenter> presenterProvider;

  private FlatInfoFragment_MembersInjector(Provider<FlatInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FlatInfoFragment instance) {
    // Nothing is cached in this class; a new provider lookup happens for each fragment injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FlatInfoFragment> create(
      Provider<FlatInfoPresenter> presenterProvider) {
    return new FlatInfoFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(FlatInfoFragment instance, FlatInfoPresenter presenter) {
    // Plain assignment with no null check.
    instance.presenter = presenter;
  }
}
