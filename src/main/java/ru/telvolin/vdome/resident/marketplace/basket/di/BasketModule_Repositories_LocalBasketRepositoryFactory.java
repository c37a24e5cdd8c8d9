/*
 * Supplies the LocalBasketRepository by passing a Context and three String identifiers for user,
 * property and company, all from providers, to the Repositories module's localBasketRepository
 * method, rejecting a null result.
 */
package ru.telvolin.vdome.resident.marketplace.basket.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.repository.LocalBasketRepository;

public final class BasketModule_Repositories_LocalBasketRepositoryFactory implements Factory<LocalBasketRepository> {
  private final BasketModule.Repositories module;

  private final Provider<Context> contextProvider;

  private final Provider<String> userIdProvider;

  private final Provider<String> propertyIdProvider;

  private final Provider<String> companyIdProvider;

  /**
   * The three identifier providers share the type Provider<String>, so only their position tells
   * them apart; create and the constructor take them as user, property, company, and a swapped
   * argument would still compile and silently mix up the IDs.
   */
  private BasketModule_Repositories_LocalBasketRepositoryFactory(
      BasketModule.Repositories module, Provider<Context> contextProvider,
      Provider<String> userIdProvider, Provider<String> propertyIdProvider,
      Provider<String> companyIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
    this.propertyIdProvider = propertyIdProvider;
    this.companyIdProvider = companyIdProvider;
  }

  /**
   * All four providers are read anew on every call.
   */
  @Override
  public LocalBasketRepository get() {
    return localBasketRepository(module, contextProvider.get(), userIdProvider.get(), propertyIdProvider.get(), companyIdProvider.get());
  }

  public static BasketModule_Repositories_LocalBasketRepositoryFactory create(
      BasketModule.Repositories module, Provider<Context> contextProvider,
      Provider<String> userIdProvider, Provider<String> propertyIdProvider,
      Provider<String> companyIdProvider) {
    return new BasketModule_Repositories_LocalBasketRepositoryFactory(module, contextProvider, userIdProvider, propertyIdProvider, companyIdProvider);
  }

  /**
   * Passes the identifiers on in that same user, property, company order; if the module method
   * returns null, this throws.
   */
  public static LocalBasketRepository localBasketRepository(BasketModule.Repositories instance,
      Context context, String userId, String propertyId, String companyId) {
    return Preconditions.checkNotNullFromProvides(instance.localBasketRepository(context, userId, propertyId, companyId));
  }
}
