/*
 * Declares the hook the injector uses to fill a DomofonUsersFragment's dependencies.
 */
package com.ub.smartresident.ui.main.more.fragments.DomofonUsers;

public interface DomofonUsersFragment_GeneratedInjector {
  void injectDomofonUsersFragment(DomofonUsersFragment domofonUsersFragment);
}
