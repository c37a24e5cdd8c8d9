/*
 * Supplies a HostCheckUseCase straight from the module's hostCheckUseCase, which takes no injected
 * inputs. Each get() calls the module again, and a null result raises NullPointerException.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.push.data.domain.HostCheckUseCase;

public final class SdkNetworkModule_HostCheckUseCaseFactory implements Factory<HostCheckUseCase> {
  private final SdkNetworkModule module;

  /**
   * Only the module is held, because this binding needs no provider.
   */
  public SdkNetworkModule_HostCheckUseCaseFactory(SdkNetworkModule module) {
    this.module = module;
  }

  @Override
  public HostCheckUseCase get() {
    return hostCheckUseCase(module);
  }

  public static SdkNetworkModule_HostCheckUseCaseFactory create(SdkNetworkModule module) {
    return new SdkNetworkModule_HostCheckUseCaseFactory(module);
  }

  public static HostCheckUseCase hostCheckUseCase(SdkNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.hostCheckUseCase());
  }
}
