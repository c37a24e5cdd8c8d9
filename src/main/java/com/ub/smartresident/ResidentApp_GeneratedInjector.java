/*
 * Declares a single method that injects dependencies into a ResidentApp.
 */
package com.ub.smartresident;

public interface ResidentApp_GeneratedInjector {
  void injectResidentApp(ResidentApp hiltTest);
}
