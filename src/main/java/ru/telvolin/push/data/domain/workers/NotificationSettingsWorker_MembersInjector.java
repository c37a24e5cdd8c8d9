/*
 * Gives a NotificationSettingsWorker its NotificationSettingsApi and PreferencesHelper after it
 * has been constructed, by assigning its fields directly. The providers stored by the constructor
 * or by create are resolved only inside injectMembers, the api first and then the preferences
 * helper.
 */
package ru.telvolin.push.data.domain.workers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.NotificationSettingsApi;
import ru.telvolin.push.utils.PreferencesHelper;

public final class NotificationSettingsWorker_MembersInjector implements MembersInjector<NotificationSettingsWorker> {
  private final Provider<NotificationSettingsApi> apiProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NotificationSettingsWorker_MembersInjector(Provider<NotificationSettingsApi> apiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.apiProvider = apiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<NotificationSettingsWorker> create(
      Provider<NotificationSettingsApi> apiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new NotificationSettingsWorker_MembersInjector(apiProvider, preferencesHelperProvider);
  }

  /**
   * This must run before the worker touches api or preferencesHelper. A second call replaces both
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(NotificationSettingsWorker instance) {
    injectApi(instance, apiProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Because it is static, a caller with a ready NotificationSettingsApi can set the field without
   * any provider.
   */
  public static void injectApi(NotificationSettingsWorker instance,
      NotificationSettingsApi api) {
    instance.api = api;
  }

  public static void injectPreferencesHelper(NotificationSettingsWorker instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
