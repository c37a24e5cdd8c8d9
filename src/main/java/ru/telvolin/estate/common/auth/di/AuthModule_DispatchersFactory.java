/*
 * Dagger Factory that yields Dispatchers by calling AuthModule.dispatchers on every get; the
 * static dispatchers method does the same for callers that already hold the module, and it rejects
 * a null return.
 */
package ru.telvolin.estate.common.auth.di;

import androidx.annotation.NonNull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.estate.common.auth.Dispatchers;

public final class AuthModule_DispatchersFactory implements Factory<Dispatchers> {
  private final AuthModule module;

  private AuthModule_DispatchersFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  @NonNull
  public Dispatchers get() {
    return dispatchers(module);
  }

  @NonNull
  public static AuthModule_DispatchersFactory create(@NonNull AuthModule module) {
    return new AuthModule_DispatchersFactory(module);
  }

  @NonNull
  public static Dispatchers dispatchers(@NonNull AuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dispatchers());
  }
}
