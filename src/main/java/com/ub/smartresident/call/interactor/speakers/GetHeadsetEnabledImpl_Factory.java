/*
 * Dagger factory that assembles GetHeadsetEnabledImpl from a wired-headset check and a
 * Bluetooth-headset check, each from its own provider. create stores the two providers. get takes
 * one value from each and hands them to newInstance, which calls the constructor directly and
 * caches nothing.
 */
package com.ub.smartresident.call.interactor.speakers;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetHeadsetEnabledImpl_Factory implements Factory<GetHeadsetEnabledImpl> {
  private final Provider<GetWiredHeadsetEnabled> getWiredHeadsetEnabledProvider;

  private final Provider<GetBluetoothHeadsetEnabled> getBluetoothHeadsetEnabledProvider;

  private GetHeadsetEnabledImpl_Factory(
      Provider<GetWiredHeadsetEnabled> getWiredHeadsetEnabledProvider,
      Provider<GetBluetoothHeadsetEnabled> getBluetoothHeadsetEnabledProvider) {
    this.getWiredHeadsetEnabledProvider = getWiredHeadsetEnabledProvider;
    this.getBluetoothHeadsetEnabledProvider = getBluetoothHeadsetEnabledProvider;
  }

  @Override
  public GetHeadsetEnabledImpl get() {
    // The argument order must match the GetHeadsetEnabledImpl constructor: the wired check comes
    // first and the Bluetooth check second.
    return newInstance(getWiredHeadsetEnabledProvider.get(), getBluetoothHeadsetEnabledProvider.get());
  }

  public static GetHeadsetEnabledImpl_Factory create(
      Provider<GetWiredHeadsetEnabled> getWiredHeadsetEnabledProvider,
      Provider<GetBluetoothHeadsetEnabled> getBluetoothHeadsetEnabledProvider) {
    return new GetHeadsetEnabledImpl_Factory(getWiredHeadsetEnabledProvider, getBluetoothHeadsetEnabledProvider);
  }

  // Static so that code already holding both checks can build the object without going through
  // providers.
  public static GetHeadsetEnabledImpl newInstance(GetWiredHeadsetEnabled getWiredHeadsetEnabled,
      GetBluetoothHeadsetEnabled getBluetoothHeadsetEnabled) {
    return new GetHeadsetEnabledImpl(getWiredHeadsetEnabled, getBluetoothHeadsetEnabled);
  }
}
