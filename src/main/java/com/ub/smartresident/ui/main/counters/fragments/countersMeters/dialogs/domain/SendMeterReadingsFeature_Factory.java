/*
 * Builds SendMeterReadingsFeature instances for Dagger. It holds one Provider for each constructor
 * argument. On each get(), it pulls a value from every provider and hands them to newInstance,
 * which calls the constructor. create() is where the providers are wired in, and newInstance can
 * also be called directly with ready-made objects.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain;

import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.utils.Metrica;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendMeterReadingsFeature_Factory implements Factory<SendMeterReadingsFeature> {
  private final Provider<SendMeterReadingsMapper> sendMeterReadingsMapperProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  private SendMeterReadingsFeature_Factory(
      Provider<SendMeterReadingsMapper> sendMeterReadingsMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider, Provider<Metrica> metricaProvider) {
    this.sendMeterReadingsMapperProvider = sendMeterReadingsMapperProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public SendMeterReadingsFeature get() {
    // The providers are read in constructor-argument order: mapper, then remote repository, then
    // metrica. Whether each call returns a shared or a new object depends on how that provider was
    // bound, not on this factory.
    return newInstance(sendMeterReadingsMapperProvider.get(), remoteRepositoryProvider.get(), metricaProvider.get());
  }

  public static SendMeterReadingsFeature_Factory create(
      Provider<SendMeterReadingsMapper> sendMeterReadingsMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider, Provider<Metrica> metricaProvider) {
    return new SendMeterReadingsFeature_Factory(sendMeterReadingsMapperProvider, remoteRepositoryProvider, metricaProvider);
  }

  public static SendMeterReadingsFeature newInstance(
      SendMeterReadingsMapper sendMeterReadingsMapper, RemoteDataRepository remoteRepository,
      Metrica metrica) {
    return new SendMeterReadingsFeature(sendMeterReadingsMapper, remoteRepository, metrica);
  }
}
