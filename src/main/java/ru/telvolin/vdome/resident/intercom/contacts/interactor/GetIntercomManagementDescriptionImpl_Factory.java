/*
 * A Dagger factory for GetIntercomManagementDescriptionImpl that depends on a
 * GetIntercomCompanyIds and a repository. create captures both providers. Each get resolves the
 * providers at call time and passes the results to newInstance, which calls the constructor
 * directly, so every get returns a fresh Impl even when the providers hand back shared objects.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIntercomManagementDescriptionImpl_Factory implements Factory<GetIntercomManagementDescriptionImpl> {
  private final Provider<GetIntercomCompanyIds> getIntercomCompanyIdsProvider;

  private final Provider<GetIntercomManagementDescriptionImpl.Repository> repositoryProvider;

  private GetIntercomManagementDescriptionImpl_Factory(
      Provider<GetIntercomCompanyIds> getIntercomCompanyIdsProvider,
      Provider<GetIntercomManagementDescriptionImpl.Repository> repositoryProvider) {
    this.getIntercomCompanyIdsProvider = getIntercomCompanyIdsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIntercomManagementDescriptionImpl get() {
    // Both providers are read on every call, in the same order as the constructor's parameters.
    return newInstance(getIntercomCompanyIdsProvider.get(), repositoryProvider.get());
  }

  public static GetIntercomManagementDescriptionImpl_Factory create(
      Provider<GetIntercomCompanyIds> getIntercomCompanyIdsProvider,
      Provider<GetIntercomManagementDescriptionImpl.Repository> repositoryProvider) {
    return new GetIntercomManagementDescriptionImpl_Factory(getIntercomCompanyIdsProvider, repositoryProvider);
  }

  /**
   * The direct construction path, usable by callers that already hold both dependencies.
   */
  public static GetIntercomManagementDescriptionImpl newInstance(
      GetIntercomCompanyIds getIntercomCompanyIds,
      GetIntercomManagementDescriptionImpl.Repository repository) {
    return new GetIntercomManagementDescriptionImpl(getIntercomCompanyIds, repository);
  }
}
