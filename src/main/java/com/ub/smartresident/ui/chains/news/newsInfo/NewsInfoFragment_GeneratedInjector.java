/*
 * Declares the one method that fills a NewsInfoFragment's injected fields.
 */
package com.ub.smartresident.ui.chains.news.newsInfo;

public interface NewsInfoFragment_GeneratedInjector {
  void injectNewsInfoFragment(NewsInfoFragment newsInfoFragment);
}
