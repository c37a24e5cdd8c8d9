/*
 * Builds a BasketProvider for the marketplace graph from a context, three string identifiers and a
 * MarketPlaceComponent.Remote, passing them to MarketplaceModule.Providers.basketProvider. The
 * only way to get an instance is create, which stores the module and the five providers. Each get
 * resolves those providers and delegates to the static basketProvider method. That method makes
 * the module call and applies the null check, so callers that already hold concrete values can use
 * it directly.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.di.BasketProvider;

public final class MarketplaceModule_Providers_BasketProviderFactory implements Factory<BasketProvider> {
  private final MarketplaceModule.Providers module;

  private final Provider<Context> contextProvider;

  /**
   * userIdProvider, companyIdProvider and propertyIdProvider all have the type Provider<String>
   * and are told apart only by position. Swapping two of them in create or the constructor still
   * compiles but passes the wrong identifier.
   */
  private final Provider<String> userIdProvider;

  private final Provider<String> companyIdProvider;

  private final Provider<String> propertyIdProvider;

  private final Provider<MarketPlaceComponent.Remote> remoteProvider;

  private MarketplaceModule_Providers_BasketProviderFactory(MarketplaceModule.Providers module,
      Provider<Context> contextProvider, Provider<String> userIdProvider,
      Provider<String> companyIdProvider, Provider<String> propertyIdProvider,
      Provider<MarketPlaceComponent.Remote> remoteProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
    this.companyIdProvider = companyIdProvider;
    this.propertyIdProvider = propertyIdProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public BasketProvider get() {
    // Java evaluates arguments left to right, so context is resolved first and remote last. If any
    // provider throws, the later ones are not asked and the module is not called. Nothing is
    // cached, so each call goes through the module again.
    return basketProvider(module, contextProvider.get(), userIdProvider.get(), companyIdProvider.get(), propertyIdProvider.get(), remoteProvider.get());
  }

  public static MarketplaceModule_Providers_BasketProviderFactory create(
      MarketplaceModule.Providers module, Provider<Context> contextProvider,
      Provider<String> userIdProvider, Provider<String> companyIdProvider,
      Provider<String> propertyIdProvider, Provider<MarketPlaceComponent.Remote> remoteProvider) {
    return new MarketplaceModule_Providers_BasketProviderFactory(module, contextProvider, userIdProvider, companyIdProvider, propertyIdProvider, remoteProvider);
  }

  public static BasketProvider basketProvider(MarketplaceModule.Providers instance, Context context,
      String userId, String companyId, String propertyId, MarketPlaceComponent.Remote remote) {
    // Throws a NullPointerException if the module method returns null, so a BasketProvider handed
    // out here is never null.
    return Preconditions.checkNotNullFromProvides(instance.basketProvider(context, userId, companyId, propertyId, remote));
  }
}
