/*
 * Supplies SendMeterReadingsViewModel instances to Dagger. The factory keeps a provider of
 * SendMeterReadingsFeature, and each get() call takes a feature from it and passes that to
 * newInstance, which calls the constructor, so every call yields a new view model.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs;

import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendMeterReadingsViewModel_Factory implements Factory<SendMeterReadingsViewModel> {
  private final Provider<SendMeterReadingsFeature> featureProvider;

  private SendMeterReadingsViewModel_Factory(
      Provider<SendMeterReadingsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public SendMeterReadingsViewModel get() {
    return newInstance(featureProvider.get());
  }

  /**
   * With the constructor private, this static method is the only way to build the factory around a
   * feature provider.
   */
  public static SendMeterReadingsViewModel_Factory create(
      Provider<SendMeterReadingsFeature> featureProvider) {
    return new SendMeterReadingsViewModel_Factory(featureProvider);
  }

  public static SendMeterReadingsViewModel newInstance(SendMeterReadingsFeature feature) {
    return new SendMeterReadingsViewModel(feature);
  }
}
