/*
 * Yields a WorkManager by handing the provided Context to
 * SdkNotificationModule.providesWorkManager whenever get() is called, turning a null return into a
 * NullPointerException.
 */
package ru.telvolin.push.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkNotificationModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final SdkNotificationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SdkNotificationModule_ProvidesWorkManagerFactory(SdkNotificationModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // No result is kept, so every call reaches the module again; any reuse of a single WorkManager
    // depends on the module or on scoping outside this class.
    return providesWorkManager(module, contextProvider.get());
  }

  public static WorkManager providesWorkManager(SdkNotificationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManager(context));
  }

  public static SdkNotificationModule_ProvidesWorkManagerFactory create(
      SdkNotificationModule module, javax.inject.Provider<Context> contextProvider) {
    return new SdkNotificationModule_ProvidesWorkManagerFactory(module, contextProvider);
  }
}
