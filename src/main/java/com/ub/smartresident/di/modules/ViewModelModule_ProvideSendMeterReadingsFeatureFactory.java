package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsFeature;
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsMapper;
import com.ub.smartresident.utils.Metrica;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideSendMeterReadingsFeatureFactory implements Factory<SendMeterReadingsFeature> {
  private final ViewModelModule module;

  private final Provider<SendMeterReadingsMapper> sendMeterReadingsMapperProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  private ViewModelModule_ProvideSendMeterReadingsFeatureFactory(ViewModelModule module,
      Provider<SendMeterReadingsMapper> sendMeterReadingsMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider, Provider<Metrica> metricaProvider) {
    this.module = module;
    this.sendMeterReadingsMapperProvider = sendMeterReadingsMapperProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public SendMeterReadingsFeature get() {
    return provideSendMeterReadingsFeature(module, sendMeterReadingsMapperProvider.get(), remoteRepositoryProvider.get(), metricaProvider.get());
  }

  public static ViewModelModule_ProvideSendMeterReadingsFeatureFactory create(
      ViewModelModule module, Provider<SendMeterReadingsMapper> sendMeterReadingsMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider, Provider<Metrica> metricaProvider) {
    return new ViewModelModule_ProvideSendMeterReadingsFeatureFactory(module, sendMeterReadingsMapperProvider, remoteRepositoryProvider, metricaProvider);
  }

  public static SendMeterReadingsFeature provideSendMeterReadingsFeature(ViewModelModule instance,
      SendMeterReadingsMapper sendMeterReadingsMapper, RemoteDataRepository remoteRepository,
      Metrica metrica) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendMeterReadingsFeature(sendMeterReadingsMapper, remoteRepository, metrica));
  }
}
