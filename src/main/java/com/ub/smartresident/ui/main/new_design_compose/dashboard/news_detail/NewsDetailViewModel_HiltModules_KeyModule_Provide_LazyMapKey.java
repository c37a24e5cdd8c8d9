/*
 * Holds as a string the class name that stands for NewsDetailViewModel as the lazy map key of the
 * KeyModule binding.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail;

public final class NewsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewsDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailViewModel";
}
