/*
 * Puts a CallbackApi into the api field of a PushCallbackWorker that is already built, resolving
 * the stored provider each time injectMembers is called.
 */
package ru.telvolin.push.data.domain.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.CallbackApi;

public final class PushCallbackWorker_MembersInjector implements MembersInjector<PushCallbackWorker> {
  private final Provider<CallbackApi> apiProvider;

  public PushCallbackWorker_MembersInjector(Provider<CallbackApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PushCallbackWorker> create(Provider<CallbackApi> apiProvider) {
    return new PushCallbackWorker_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PushCallbackWorker instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * Writes the field directly, so a caller with a ready CallbackApi can set it without going
   * through a provider.
   */
  public static void injectApi(PushCallbackWorker instance, CallbackApi api) {
    instance.api = api;
  }
}
