/*
 * Declares one void method that takes a DoorWidgetSmallProvider for its implementer to fill.
 */
package com.ub.smartresident.widget.providers;

public interface DoorWidgetSmallProvider_GeneratedInjector {
  void injectDoorWidgetSmallProvider(DoorWidgetSmallProvider doorWidgetSmallProvider);
}
