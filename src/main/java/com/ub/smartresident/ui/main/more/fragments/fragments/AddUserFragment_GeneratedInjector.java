/*
 * Declares the hook Hilt uses to inject dependencies into an AddUserFragment.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments;

public interface AddUserFragment_GeneratedInjector {
  void injectAddUserFragment(AddUserFragment addUserFragment);
}
