/*
 * Builds AuthViewModel objects for Dagger from three providers: the Authorize interactor and the
 * OnAuthComplete and OnAuthCancelled callbacks. create keeps the providers, and each get() reads
 * one value from every provider and passes them to newInstance, which constructs a new
 * AuthViewModel.
 */
package ru.telvolin.resident.auth.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.resident.auth.OnAuthCancelled;
import ru.telvolin.resident.auth.OnAuthComplete;
import ru.telvolin.resident.auth.interactor.Authorize;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<Authorize> authorizeProvider;

  private final Provider<OnAuthComplete> onAuthCompleteProvider;

  private final Provider<OnAuthCancelled> onAuthCancelledProvider;

  private AuthViewModel_Factory(Provider<Authorize> authorizeProvider,
      Provider<OnAuthComplete> onAuthCompleteProvider,
      Provider<OnAuthCancelled> onAuthCancelledProvider) {
    this.authorizeProvider = authorizeProvider;
    this.onAuthCompleteProvider = onAuthCompleteProvider;
    this.onAuthCancelledProvider = onAuthCancelledProvider;
  }

  @Override
  public AuthViewModel get() {
    // Nothing is cached here: two get() calls produce two view models, each wired to whatever the
    // providers return at that moment.
    return newInstance(authorizeProvider.get(), onAuthCompleteProvider.get(),
        onAuthCancelledProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<Authorize> authorizeProvider,
      Provider<OnAuthComplete> onAuthCompleteProvider,
      Provider<OnAuthCancelled> onAuthCancelledProvider) {
    return new AuthViewModel_Factory(authorizeProvider, onAuthCompleteProvider,
        onAuthCancelledProvider);
  }

  /**
   * Static, so code holding the three dependencies can build a view model without providers.
   */
  public static AuthViewModel newInstance(Authorize authorize, OnAuthComplete onAuthComplete,
      OnAuthCancelled onAuthCancelled) {
    return new AuthViewModel(authorize, onAuthComplete, onAuthCancelled);
  }
}
