/*
 * Declares one method through which a component injects a SendMeterReadingsDialog.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs;

public interface SendMeterReadingsDialog_GeneratedInjector {
  void injectSendMeterReadingsDialog(SendMeterReadingsDialog sendMeterReadingsDialog);
}
