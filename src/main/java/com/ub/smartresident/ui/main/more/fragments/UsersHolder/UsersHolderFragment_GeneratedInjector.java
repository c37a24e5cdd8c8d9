/*
 * Declares the hook the injector uses to fill a UsersHolderFragment's dependencies.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder;

public interface UsersHolderFragment_GeneratedInjector {
  void injectUsersHolderFragment(UsersHolderFragment usersHolderFragment);
}
