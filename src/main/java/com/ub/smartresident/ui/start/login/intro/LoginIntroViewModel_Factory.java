/*
 * Supplies LoginIntroViewModel instances to Dagger from two providers, one for GetLoginType and
 * one for Dispatchers. create stores the providers, and get combines one value from each through
 * newInstance.
 */
package com.ub.smartresident.ui.start.login.intro;

import com.ub.smartresident.core.utils.Dispatchers;
import com.ub.smartresident.interactor.auth.GetLoginType;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginIntroViewModel_Factory implements Factory<LoginIntroViewModel> {
  private final Provider<GetLoginType> getLoginTypeProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  private LoginIntroViewModel_Factory(Provider<GetLoginType> getLoginTypeProvider,
      Provider<Dispatchers> dispatchersProvider) {
    this.getLoginTypeProvider = getLoginTypeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoginIntroViewModel get() {
    // GetLoginType is obtained before Dispatchers, matching the order of the constructor's
    // parameters.
    return newInstance(getLoginTypeProvider.get(), dispatchersProvider.get());
  }

  public static LoginIntroViewModel_Factory create(Provider<GetLoginType> getLoginTypeProvider,
      Provider<Dispatchers> dispatchersProvider) {
    return new LoginIntroViewModel_Factory(getLoginTypeProvider, dispatchersProvider);
  }

  /**
   * Builds the view model directly when both dependencies are already at hand.
   */
  public static LoginIntroViewModel newInstance(GetLoginType getLoginType, Dispatchers dispatchers) {
    return new LoginIntroViewModel(getLoginType, dispatchers);
  }
}
