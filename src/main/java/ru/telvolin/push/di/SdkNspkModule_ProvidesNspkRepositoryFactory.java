/*
 * Builds an NspkRepository from four dependencies: a PushSdkClient, an NspkApi, a Context and a
 * SharedPreferences. get() takes each from its provider and hands all four to
 * SdkNspkModule.providesNspkRepository through the static helper. The factory keeps no result of
 * its own, so every get() resolves all four providers again and calls the module method anew.
 */
package ru.telvolin.push.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.NspkApi;
import ru.telvolin.push.nspk.domain.NspkRepository;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkNspkModule_ProvidesNspkRepositoryFactory implements Factory<NspkRepository> {
  private final SdkNspkModule module;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  private final Provider<NspkApi> nspkApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SdkNspkModule_ProvidesNspkRepositoryFactory(SdkNspkModule module,
      Provider<PushSdkClient> pushSdkClientProvider, Provider<NspkApi> nspkApiProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.pushSdkClientProvider = pushSdkClientProvider;
    this.nspkApiProvider = nspkApiProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NspkRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order client, API,
    // context, preferences. If one provider throws, the later ones are not asked.
    return providesNspkRepository(module, pushSdkClientProvider.get(), nspkApiProvider.get(), contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static SdkNspkModule_ProvidesNspkRepositoryFactory create(SdkNspkModule module,
      Provider<PushSdkClient> pushSdkClientProvider, Provider<NspkApi> nspkApiProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SdkNspkModule_ProvidesNspkRepositoryFactory(module, pushSdkClientProvider, nspkApiProvider, contextProvider, sharedPreferencesProvider);
  }

  public static NspkRepository providesNspkRepository(SdkNspkModule instance,
      PushSdkClient pushSdkClient, NspkApi nspkApi, Context context,
      SharedPreferences sharedPreferences) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // object being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesNspkRepository(pushSdkClient, nspkApi, context, sharedPreferences));
  }
}
