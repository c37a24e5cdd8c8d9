/*
 * Exposes the Gson instance declared by AuthModule.gson() as a Dagger factory. Both get and the
 * static gson helper call the module method and reject a null result through
 * checkNotNullFromProvides.
 */
package ru.telvolin.resident.auth.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AuthModule_GsonFactory implements Factory<Gson> {
  private final AuthModule module;

  private AuthModule_GsonFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static AuthModule_GsonFactory create(AuthModule module) {
    return new AuthModule_GsonFactory(module);
  }

  public static Gson gson(AuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
