/*
 * Creates BuildAccessRouteImpl instances from a BuildAccessFormRoute dependency. The get method
 * pulls the dependency from its Provider and passes it to newInstance, which only calls the
 * constructor. DaggerAccessProviderComponent does not use this factory and calls the constructor
 * directly.
 */
package ru.telvolin.vdome.resident.access.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute;

public final class BuildAccessRouteImpl_Factory implements Factory<BuildAccessRouteImpl> {
  private final Provider<BuildAccessFormRoute> buildAccessRequestRouteProvider;

  private BuildAccessRouteImpl_Factory(
      Provider<BuildAccessFormRoute> buildAccessRequestRouteProvider) {
    this.buildAccessRequestRouteProvider = buildAccessRequestRouteProvider;
  }

  @Override
  public BuildAccessRouteImpl get() {
    // There is no caching, so each get returns a new object built around a freshly provided route.
    return newInstance(buildAccessRequestRouteProvider.get());
  }

  public static BuildAccessRouteImpl_Factory create(
      Provider<BuildAccessFormRoute> buildAccessRequestRouteProvider) {
    return new BuildAccessRouteImpl_Factory(buildAccessRequestRouteProvider);
  }

  public static BuildAccessRouteImpl newInstance(BuildAccessFormRoute buildAccessRequestRoute) {
    return new BuildAccessRouteImpl(buildAccessRequestRoute);
  }
}
