/*
 * Dagger members injector for ResidentApp that fills its pushSdk field; injectMembers asks the
 * provider for a PushSdk on every call and passes it to the static injectPushSdk, which writes the
 * package-private field directly.
 */
package com.ub.smartresident;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.telvolin.push.sdk.PushSdk;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResidentApp_MembersInjector implements MembersInjector<ResidentApp> {
  private final Provider<PushSdk> pushSdkProvider;

  private ResidentApp_MembersInjector(Provider<PushSdk> pushSdkProvider) {
    this.pushSdkProvider = pushSdkProvider;
  }

  @Override
  public void injectMembers(ResidentApp instance) {
    injectPushSdk(instance, pushSdkProvider.get());
  }

  public static MembersInjector<ResidentApp> create(Provider<PushSdk> pushSdkProvider) {
    return new ResidentApp_MembersInjector(pushSdkProvider);
  }

  // Overwrites any value already held in the field.
  public static void injectPushSdk(ResidentApp instance, PushSdk pushSdk) {
    instance.pushSdk = pushSdk;
  }
}
