/*
 * Declares the one method that fills a ShowPdfFragment's injected fields.
 */
package com.ub.smartresident.ui.chains.pdf;

public interface ShowPdfFragment_GeneratedInjector {
  void injectShowPdfFragment(ShowPdfFragment showPdfFragment);
}
