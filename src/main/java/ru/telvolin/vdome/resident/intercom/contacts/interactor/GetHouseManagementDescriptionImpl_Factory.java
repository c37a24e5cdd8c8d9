/*
 * A Dagger factory that builds GetHouseManagementDescriptionImpl from two providers. create only
 * stores the providers. Each get call reads a value from both and hands them to newInstance, so
 * every call constructs a new Impl; whether its dependencies are shared depends on how those
 * providers are scoped.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetHouseManagementDescriptionImpl_Factory implements Factory<GetHouseManagementDescriptionImpl> {
  private final Provider<GetPropertyId> getPropertyIdProvider;

  private final Provider<GetHouseManagementDescriptionImpl.Repository> repositoryProvider;

  private GetHouseManagementDescriptionImpl_Factory(
      Provider<GetPropertyId> getPropertyIdProvider,
      Provider<GetHouseManagementDescriptionImpl.Repository> repositoryProvider) {
    this.getPropertyIdProvider = getPropertyIdProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHouseManagementDescriptionImpl get() {
    // Arguments follow the constructor's order, the property-ID getter first and the repository
    // second.
    return newInstance(getPropertyIdProvider.get(), repositoryProvider.get());
  }

  public static GetHouseManagementDescriptionImpl_Factory create(
      Provider<GetPropertyId> getPropertyIdProvider,
      Provider<GetHouseManagementDescriptionImpl.Repository> repositoryProvider) {
    return new GetHouseManagementDescriptionImpl_Factory(getPropertyIdProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the Impl without going through
   * providers.
   */
  public static GetHouseManagementDescriptionImpl newInstance(GetPropertyId getPropertyId,
      GetHouseManagementDescriptionImpl.Repository repository) {
    return new GetHouseManagementDescriptionImpl(getPropertyId, repository);
  }
}
