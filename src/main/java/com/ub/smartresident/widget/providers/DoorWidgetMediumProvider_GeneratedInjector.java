/*
 * Declares one void method that takes a DoorWidgetMediumProvider for its implementer to fill.
 */
package com.ub.smartresident.widget.providers;

public interface DoorWidgetMediumProvider_GeneratedInjector {
  void injectDoorWidgetMediumProvider(DoorWidgetMediumProvider doorWidgetMediumProvider);
}
