/*
 * Supplies a BaseApp with its DispatchingAndroidInjector<Object>: create wraps a provider,
 * injectMembers pulls one value from it on each call, and the static setter writes that value
 * straight into the app's field.
 */
package ru.telvolin.lib.base.presentation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "WeakerAccess",
    "unchecked",
    "rawtypes"
})
public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private BaseApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseApp_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApp instance) {
    // Calls get on every injection, so what each BaseApp receives depends on how the provider is
    // bound.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(BaseApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
