/*
 * Declares one void method that takes a DoorWidgetBigConfigurationActivity to be filled by its
 * implementer.
 */
package com.ub.smartresident.widget.configuration.views;

public interface DoorWidgetBigConfigurationActivity_GeneratedInjector {
  void injectDoorWidgetBigConfigurationActivity(DoorWidgetBigConfigurationActivity doorWidgetBigConfigurationActivity);
}
