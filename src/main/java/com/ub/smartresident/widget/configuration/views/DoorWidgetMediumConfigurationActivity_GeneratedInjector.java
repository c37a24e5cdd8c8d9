/*
 * Declares one void method that takes a DoorWidgetMediumConfigurationActivity, leaving what is set
 * on it to the implementer.
 */
package com.ub.smartresident.widget.configuration.views;

public interface DoorWidgetMediumConfigurationActivity_GeneratedInjector {
  void injectDoorWidgetMediumConfigurationActivity(
      DoorWidgetMediumConfigurationActivity doorWidgetMediumConfigurationActivity);
}
