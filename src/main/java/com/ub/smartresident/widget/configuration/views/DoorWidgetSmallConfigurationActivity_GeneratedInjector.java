/*
 * Declares one void method that takes a DoorWidgetSmallConfigurationActivity, leaving what is set
 * on it to the implementer.
 */
package com.ub.smartresident.widget.configuration.views;

public interface DoorWidgetSmallConfigurationActivity_GeneratedInjector {
  void injectDoorWidgetSmallConfigurationActivity(
      DoorWidgetSmallConfigurationActivity doorWidgetSmallConfigurationActivity);
}
