/*
 * Assigns a StartContainerActivity its StartContainerPresenter: create wraps a Provider, and
 * injectMembers draws one presenter from it on each call and hands it to the static
 * injectPresenter, which sets the field.
 */
package com.ub.smartresidentworker.ui.start.root;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StartContainerActivity_MembersInjector implements MembersInjector<StartContainerActivity> {
  private final Provider<StartContainerPresenter> presenterProvider;

  /**
   * Private, so instances come only from create.
   */
  private StartContainerActivity_MembersInjector(Provider<StartContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StartContainerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<StartContainerActivity> create(
      Provider<StartContainerPresenter> presenterProvider) {
    return new StartContainerActivity_MembersInjector(presenterProvider);
  }

  /**
   * Replaces any earlier presenter.
   */
  public static void injectPresenter(StartContainerActivity instance, StartContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
