package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderFeature;
import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideBillPayHolderFeatureFactory implements Factory<BillPayHolderFeature> {
  private final ViewModelModule module;

  private final Provider<BillPayHolderMapper> billPayHolderMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private ViewModelModule_ProvideBillPayHolderFeatureFactory(ViewModelModule module,
      Provider<BillPayHolderMapper> billPayHolderMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.module = module;
    this.billPayHolderMapperProvider = billPayHolderMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public BillPayHolderFeature get() {
    return provideBillPayHolderFeature(module, billPayHolderMapperProvider.get(), localRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBillPayHolderFeatureFactory create(ViewModelModule module,
      Provider<BillPayHolderMapper> billPayHolderMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new ViewModelModule_ProvideBillPayHolderFeatureFactory(module, billPayHolderMapperProvider, localRepositoryProvider);
  }

  public static BillPayHolderFeature provideBillPayHolderFeature(ViewModelModule instance,
      BillPayHolderMapper billPayHolderMapper, LocalDataRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillPayHolderFeature(billPayHolderMapper, localRepository));
  }
}
