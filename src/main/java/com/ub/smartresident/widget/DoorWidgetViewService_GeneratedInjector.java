package com.ub.smartresident.widget;

public interface DoorWidgetViewService_GeneratedInjector {
  void injectDoorWidgetViewService(DoorWidgetViewService doorWidgetViewService);
}
