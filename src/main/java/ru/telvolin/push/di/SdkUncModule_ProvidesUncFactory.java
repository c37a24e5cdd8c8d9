package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.telvolin.push.unc.Unc;
import ru.telvolin.push.unc.UncClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkUncModule_ProvidesUncFactory implements Factory<Unc> {
  private final SdkUncModule module;

  private final Provider<UncClient> uncClientProvider;

  public SdkUncModule_ProvidesUncFactory(SdkUncModule module,
      Provider<UncClient> uncClientProvider) {
    this.module = module;
    this.uncClientProvider = uncClientProvider;
  }

  @Override
  public Unc get() {
    return providesUnc(module, uncClientProvider.get());
  }

  public static SdkUncModule_ProvidesUncFactory create(SdkUncModule module,
      Provider<UncClient> uncClientProvider) {
    return new SdkUncModule_ProvidesUncFactory(module, uncClientProvider);
  }

  public static Unc providesUnc(SdkUncModule instance, UncClient uncClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesUnc(uncClient));
  }
}
