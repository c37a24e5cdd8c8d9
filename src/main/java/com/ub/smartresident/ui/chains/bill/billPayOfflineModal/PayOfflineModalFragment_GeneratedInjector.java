/*
 * Declares one method that injects dependencies into a PayOfflineModalFragment instance.
 */
package com.ub.smartresident.ui.chains.bill.billPayOfflineModal;

public interface PayOfflineModalFragment_GeneratedInjector {
  void injectPayOfflineModalFragment(PayOfflineModalFragment payOfflineModalFragment);
}
