/*
 * Declares the method through which a UsersFragment receives its injected dependencies.
 */
package com.ub.smartresident.ui.main.more.fragments;

public interface UsersFragment_GeneratedInjector {
  void injectUsersFragment(UsersFragment usersFragment);
}
