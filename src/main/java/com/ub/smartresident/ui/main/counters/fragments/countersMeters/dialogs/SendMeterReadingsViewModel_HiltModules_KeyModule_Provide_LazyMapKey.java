package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs;

// Keeps the view model class and its name available for the lazy class key.
public final class SendMeterReadingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SendMeterReadingsViewModel keepFieldType;

  /**
   * Must stay equal to SendMeterReadingsViewModel's fully qualified name, or the string key will
   * not match the class.
   */
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.SendMeterReadingsViewModel";
}
