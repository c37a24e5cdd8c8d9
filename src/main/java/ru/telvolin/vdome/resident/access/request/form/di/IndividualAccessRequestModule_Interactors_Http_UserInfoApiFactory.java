/*
 * Supplies the Api used by UserInfoRepositoryImpl, built by the Http module's userInfoApi from an
 * OkHttpClient. Unlike the two sibling Api factories, this one is reached through create, because
 * the form component wraps it in DoubleCheck. Although get calls the module every time, that
 * component needs only one successful call.
 */
package ru.telvolin.vdome.resident.access.request.form.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.access.request.form.interactor.UserInfoRepositoryImpl;

public final class IndividualAccessRequestModule_Interactors_Http_UserInfoApiFactory implements Factory<UserInfoRepositoryImpl.Api> {
  private final IndividualAccessRequestModule.Interactors.Http module;

  private final Provider<OkHttpClient> clientProvider;

  private IndividualAccessRequestModule_Interactors_Http_UserInfoApiFactory(
      IndividualAccessRequestModule.Interactors.Http module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public UserInfoRepositoryImpl.Api get() {
    return userInfoApi(module, clientProvider.get());
  }

  public static IndividualAccessRequestModule_Interactors_Http_UserInfoApiFactory create(
      IndividualAccessRequestModule.Interactors.Http module,
      Provider<OkHttpClient> clientProvider) {
    return new IndividualAccessRequestModule_Interactors_Http_UserInfoApiFactory(module, clientProvider);
  }

  public static UserInfoRepositoryImpl.Api userInfoApi(
      IndividualAccessRequestModule.Interactors.Http instance, OkHttpClient client) {
    // A null result from the module method fails here with a NullPointerException, at the moment
    // the form component first needs the Api.
    return Preconditions.checkNotNullFromProvides(instance.userInfoApi(client));
  }
}
