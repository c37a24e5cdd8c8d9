/*
 * Declares the method a Hilt component implements to inject the fields of an IntercomActivity.
 */
package com.ub.smartresident.ui.main.intercom;

public interface IntercomActivity_GeneratedInjector {
  void injectIntercomActivity(IntercomActivity intercomActivity);
}
