/*
 * Declares the single method through which a component injects a PhoneBottomSheetFragment.
 */
package com.ub.smartresident.ui.main.root.phoneNew;

public interface PhoneBottomSheetFragment_GeneratedInjector {
  void injectPhoneBottomSheetFragment(PhoneBottomSheetFragment phoneBottomSheetFragment);
}
