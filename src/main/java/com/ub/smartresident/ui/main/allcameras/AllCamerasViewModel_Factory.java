/*
 * Builds AllCamerasViewModel instances, each from an AllCamerasFeature pulled from the stored
 * provider when get() runs. create wires the provider in. newInstance builds a view model from a
 * feature the caller supplies.
 */
package com.ub.smartresident.ui.main.allcameras;

import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AllCamerasViewModel_Factory implements Factory<AllCamerasViewModel> {
  private final Provider<AllCamerasFeature> featureProvider;

  private AllCamerasViewModel_Factory(Provider<AllCamerasFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public AllCamerasViewModel get() {
    // A new view model is constructed on every call, and nothing is cached.
    return newInstance(featureProvider.get());
  }

  public static AllCamerasViewModel_Factory create(Provider<AllCamerasFeature> featureProvider) {
    return new AllCamerasViewModel_Factory(featureProvider);
  }

  public static AllCamerasViewModel newInstance(AllCamerasFeature feature) {
    return new AllCamerasViewModel(feature);
  }
}
