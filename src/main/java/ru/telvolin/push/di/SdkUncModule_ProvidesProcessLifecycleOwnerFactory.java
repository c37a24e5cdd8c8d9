package ru.telvolin.push.di;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkUncModule_ProvidesProcessLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final SdkUncModule module;

  public SdkUncModule_ProvidesProcessLifecycleOwnerFactory(SdkUncModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return providesProcessLifecycleOwner(module);
  }

  public static SdkUncModule_ProvidesProcessLifecycleOwnerFactory create(SdkUncModule module) {
    return new SdkUncModule_ProvidesProcessLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner providesProcessLifecycleOwner(SdkUncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProcessLifecycleOwner());
  }
}
