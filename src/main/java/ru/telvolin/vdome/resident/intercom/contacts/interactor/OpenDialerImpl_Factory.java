/*
 * A Dagger factory for OpenDialerImpl, whose one dependency is a Context. Each get reads the
 * context provider and constructs a new OpenDialerImpl. create stores the provider, and
 * newInstance takes a ready Context.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OpenDialerImpl_Factory implements Factory<OpenDialerImpl> {
  private final Provider<Context> contextProvider;

  private OpenDialerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenDialerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static OpenDialerImpl_Factory create(Provider<Context> contextProvider) {
    return new OpenDialerImpl_Factory(contextProvider);
  }

  public static OpenDialerImpl newInstance(Context context) {
    return new OpenDialerImpl(context);
  }
}
