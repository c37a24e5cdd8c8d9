/*
 * Dagger factory whose only dependency is a Context. create wraps the Context provider, and get
 * reads it and passes it to newInstance, which builds a new SetSpeakersEnabledImpl on each call.
 */
package com.ub.smartresident.call.interactor.speakers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SetSpeakersEnabledImpl_Factory implements Factory<SetSpeakersEnabledImpl> {
  private final Provider<Context> contextProvider;

  private SetSpeakersEnabledImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SetSpeakersEnabledImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SetSpeakersEnabledImpl_Factory create(Provider<Context> contextProvider) {
    return new SetSpeakersEnabledImpl_Factory(contextProvider);
  }

  // Public and static so the object can also be built directly from a Context without a provider.
  public static SetSpeakersEnabledImpl newInstance(Context context) {
    return new SetSpeakersEnabledImpl(context);
  }
}
