package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.sdk.PushSdkLogger;

public final class PushSdkModule_PushSdkClientFactory implements Factory<PushSdkClient> {
  private final PushSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<PushSdkLogger> pushSdkLoggerProvider;

  private PushSdkModule_PushSdkClientFactory(PushSdkModule module,
      Provider<Context> contextProvider, Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<PushSdkLogger> pushSdkLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.pushSdkLoggerProvider = pushSdkLoggerProvider;
  }

  @Override
  public PushSdkClient get() {
    return pushSdkClient(module, contextProvider.get(), localRepositoryProvider.get(), remoteRepositoryProvider.get(), pushSdkLoggerProvider.get());
  }

  public static PushSdkModule_PushSdkClientFactory create(PushSdkModule module,
      Provider<Context> contextProvider, Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<PushSdkLogger> pushSdkLoggerProvider) {
    return new PushSdkModule_PushSdkClientFactory(module, contextProvider, localRepositoryProvider, remoteRepositoryProvider, pushSdkLoggerProvider);
  }

  public static PushSdkClient pushSdkClient(PushSdkModule instance, Context context,
      LocalDataRepository localRepository, RemoteDataRepository remoteRepository,
      PushSdkLogger pushSdkLogger) {
    return Preconditions.checkNotNullFromProvides(instance.pushSdkClient(context, localRepository, remoteRepository, pushSdkLogger));
  }
}
