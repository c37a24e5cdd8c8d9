/*
 * Fills the presenter field of a StartContainerActivity with a StartContainerPresenter taken from
 * a provider given to create.
 */
package com.ub.smartresident.ui.start.root;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StartContainerActivity_MembersInjector implements MembersInjector<StartContainerActivity> {
  private final Provider<StartContainerPresenter> presenterProvider;

  private StartContainerActivity_MembersInjector(
      Provider<StartContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StartContainerActivity instance) {
    // A fresh provider lookup happens on each injection, and its result replaces any presenter
    // already assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<StartContainerActivity> create(
      Provider<StartContainerPresenter> presenterProvider) {
    return new StartContainerActivity_MembersInjector(presenterProvider);
  }

  /**
   * Writes the field directly, so presenter must be non-private and visible within this package.
   */
  public static void injectPresenter(StartContainerActivity instance,
      StartContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
