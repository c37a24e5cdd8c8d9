/*
 * Sets the Unc and event-publisher fields of an UncActivity that already exists. injectMembers
 * takes one value from each provider, Unc first, and assigns it. The static setters do the same
 * assignment for callers that already hold the values.
 */
package ru.telvolin.push.unc.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.unc.Unc;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UncActivity_MembersInjector implements MembersInjector<UncActivity> {
  private final Provider<Unc> uncProvider;

  private final Provider<PushSdkEventPublisher> eventPublisherProvider;

  public UncActivity_MembersInjector(Provider<Unc> uncProvider,
      Provider<PushSdkEventPublisher> eventPublisherProvider) {
    this.uncProvider = uncProvider;
    this.eventPublisherProvider = eventPublisherProvider;
  }

  public static MembersInjector<UncActivity> create(Provider<Unc> uncProvider,
      Provider<PushSdkEventPublisher> eventPublisherProvider) {
    return new UncActivity_MembersInjector(uncProvider, eventPublisherProvider);
  }

  // Both providers are asked again on every call. Injecting the same activity twice can replace
  // its fields with different instances unless the bindings are scoped.
  @Override
  public void injectMembers(UncActivity instance) {
    injectUnc(instance, uncProvider.get());
    injectEventPublisher(instance, eventPublisherProvider.get());
  }

  // Direct field assignment, so the field must not be private. Null is not rejected here.
  public static void injectUnc(UncActivity instance, Unc unc) {
    instance.unc = unc;
  }

  public static void injectEventPublisher(UncActivity instance,
      PushSdkEventPublisher eventPublisher) {
    instance.eventPublisher = eventPublisher;
  }
}
