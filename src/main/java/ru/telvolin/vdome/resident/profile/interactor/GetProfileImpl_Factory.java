/*
 * Supplies GetProfileImpl instances to Dagger: each get call asks the stored InitProfile provider
 * for an instance and passes it to newInstance, which runs the constructor; create is the only
 * public way to build the factory.
 */
package ru.telvolin.vdome.resident.profile.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetProfileImpl_Factory implements Factory<GetProfileImpl> {
  private final Provider<InitProfile> initProfileProvider;

  private GetProfileImpl_Factory(Provider<InitProfile> initProfileProvider) {
    this.initProfileProvider = initProfileProvider;
  }

  @Override
  public GetProfileImpl get() {
    return newInstance(initProfileProvider.get());
  }

  public static GetProfileImpl_Factory create(Provider<InitProfile> initProfileProvider) {
    return new GetProfileImpl_Factory(initProfileProvider);
  }

  public static GetProfileImpl newInstance(InitProfile initProfile) {
    return new GetProfileImpl(initProfile);
  }
}
