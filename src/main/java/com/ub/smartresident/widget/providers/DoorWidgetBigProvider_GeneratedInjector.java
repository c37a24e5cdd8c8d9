/*
 * Declares one void method that takes a DoorWidgetBigProvider for its implementer to fill.
 */
package com.ub.smartresident.widget.providers;

public interface DoorWidgetBigProvider_GeneratedInjector {
  void injectDoorWidgetBigProvider(DoorWidgetBigProvider doorWidgetBigProvider);
}
