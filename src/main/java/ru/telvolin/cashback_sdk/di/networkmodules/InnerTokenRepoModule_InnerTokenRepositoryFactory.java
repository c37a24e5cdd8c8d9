/*
 * Provides an InnerTokenRepository built from an Android Context, which get() resolves from the
 * Context provider and passes to InnerTokenRepoModule.innerTokenRepository. Several factories here
 * take an InnerTokenRepository as input: the token interactor, Apollo client and OkHttp client
 * factories.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository;

public final class InnerTokenRepoModule_InnerTokenRepositoryFactory implements Factory<InnerTokenRepository> {
  private final InnerTokenRepoModule module;

  private final Provider<Context> contextProvider;

  public InnerTokenRepoModule_InnerTokenRepositoryFactory(InnerTokenRepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InnerTokenRepository get() {
    // The Context is resolved at the moment of the call; the factory keeps only the provider, not
    // a Context.
    return innerTokenRepository(module, contextProvider.get());
  }

  public static InnerTokenRepoModule_InnerTokenRepositoryFactory create(InnerTokenRepoModule module,
      Provider<Context> contextProvider) {
    return new InnerTokenRepoModule_InnerTokenRepositoryFactory(module, contextProvider);
  }

  public static InnerTokenRepository innerTokenRepository(InnerTokenRepoModule module,
      Context context) {
    // A NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.innerTokenRepository(context));
  }
}
