/*
 * Assigns a RootContainerActivity its RootContainerPresenter: create stores a Provider, and
 * injectMembers draws one presenter from it per call and passes it to the static injectPresenter,
 * which sets the activity's field.
 */
package com.ub.smartresidentworker.ui.main.root;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RootContainerActivity_MembersInjector implements MembersInjector<RootContainerActivity> {
  private final Provider<RootContainerPresenter> presenterProvider;

  private RootContainerActivity_MembersInjector(Provider<RootContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RootContainerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RootContainerActivity> create(
      Provider<RootContainerPresenter> presenterProvider) {
    return new RootContainerActivity_MembersInjector(presenterProvider);
  }

  /**
   * Can be called directly with a presenter already at hand; it overwrites whatever value the
   * field held.
   */
  public static void injectPresenter(RootContainerActivity instance, RootContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
