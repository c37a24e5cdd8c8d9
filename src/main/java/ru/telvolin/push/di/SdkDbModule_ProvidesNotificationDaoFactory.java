/*
 * Supplies the NotificationDao by getting a DbProvider from dbProvider and passing it to the
 * module's providesNotificationDao. Nothing is cached, so each get() asks for a DbProvider again
 * and calls the module again. A null dao is turned into a NullPointerException.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.db.DbProvider;
import ru.telvolin.push.repeater.domain.repository.NotificationDao;

public final class SdkDbModule_ProvidesNotificationDaoFactory implements Factory<NotificationDao> {
  private final SdkDbModule module;

  private final Provider<DbProvider> dbProvider;

  public SdkDbModule_ProvidesNotificationDaoFactory(SdkDbModule module,
      Provider<DbProvider> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationDao get() {
    // dbProvider is a Provider<DbProvider>, not the database holder itself; calling get() on it
    // yields the DbProvider handed to the module.
    return providesNotificationDao(module, dbProvider.get());
  }

  public static SdkDbModule_ProvidesNotificationDaoFactory create(SdkDbModule module,
      Provider<DbProvider> dbProvider) {
    return new SdkDbModule_ProvidesNotificationDaoFactory(module, dbProvider);
  }

  public static NotificationDao providesNotificationDao(SdkDbModule instance,
      DbProvider dbProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationDao(dbProvider));
  }
}
