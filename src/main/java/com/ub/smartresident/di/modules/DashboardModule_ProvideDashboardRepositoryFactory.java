package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.AppDatabase;
import com.ub.smartresident.data.local.db.dao.AccessPointDao;
import com.ub.smartresident.data.local.db.dao.AvailableDeviceAliasDao;
import com.ub.smartresident.data.local.db.dao.BleKeyDao;
import com.ub.smartresident.data.local.db.dao.CameraDao;
import com.ub.smartresident.data.local.db.dao.CompanyInfoDao;
import com.ub.smartresident.data.local.db.dao.NewsDao;
import com.ub.smartresident.data.local.db.dao.NewsReadDao;
import com.ub.smartresident.data.local.db.dao.ResidentFlatDao;
import com.ub.smartresident.data.remote.api.DashboardApi;
import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final DashboardModule module;

  private final Provider<DashboardApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<ResidentFlatDao> flatDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<NewsReadDao> newsReadDaoProvider;

  private final Provider<CompanyInfoDao> companyInfoDaoProvider;

  private final Provider<AvailableDeviceAliasDao> availableDeviceAliasDaoProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  private final Provider<AccessPointDao> accessPointDaoProvider;

  private final Provider<BleKeyDao> bleKeyDaoProvider;

  private DashboardModule_ProvideDashboardRepositoryFactory(DashboardModule module,
      Provider<DashboardApi> apiProvider, Provider<AppDatabase> dbProvider,
      Provider<ResidentFlatDao> flatDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<NewsReadDao> newsReadDaoProvider, Provider<CompanyInfoDao> companyInfoDaoProvider,
      Provider<AvailableDeviceAliasDao> availableDeviceAliasDaoProvider,
      Provider<CameraDao> cameraDaoProvider, Provider<AccessPointDao> accessPointDaoProvider,
      Provider<BleKeyDao> bleKeyDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.flatDaoProvider = flatDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.newsReadDaoProvider = newsReadDaoProvider;
    this.companyInfoDaoProvider = companyInfoDaoProvider;
    this.availableDeviceAliasDaoProvider = availableDeviceAliasDaoProvider;
    this.cameraDaoProvider = cameraDaoProvider;
    this.accessPointDaoProvider = accessPointDaoProvider;
    this.bleKeyDaoProvider = bleKeyDaoProvider;
  }

  @Override
  public DashboardRepository get() {
    return provideDashboardRepository(module, apiProvider.get(), dbProvider.get(), flatDaoProvider.get(), newsDaoProvider.get(), newsReadDaoProvider.get(), companyInfoDaoProvider.get(), availableDeviceAliasDaoProvider.get(), cameraDaoProvider.get(), accessPointDaoProvider.get(), bleKeyDaoProvider.get());
  }

  public static DashboardModule_ProvideDashboardRepositoryFactory create(DashboardModule module,
      Provider<DashboardApi> apiProvider, Provider<AppDatabase> dbProvider,
      Provider<ResidentFlatDao> flatDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<NewsReadDao> newsReadDaoProvider, Provider<CompanyInfoDao> companyInfoDaoProvider,
      Provider<AvailableDeviceAliasDao> availableDeviceAliasDaoProvider,
      Provider<CameraDao> cameraDaoProvider, Provider<AccessPointDao> accessPointDaoProvider,
      Provider<BleKeyDao> bleKeyDaoProvider) {
    return new DashboardModule_ProvideDashboardRepositoryFactory(module, apiProvider, dbProvider, flatDaoProvider, newsDaoProvider, newsReadDaoProvider, companyInfoDaoProvider, availableDeviceAliasDaoProvider, cameraDaoProvider, accessPointDaoProvider, bleKeyDaoProvider);
  }

  public static DashboardRepository provideDashboardRepository(DashboardModule instance,
      DashboardApi api, AppDatabase db, ResidentFlatDao flatDao, NewsDao newsDao,
      NewsReadDao newsReadDao, CompanyInfoDao companyInfoDao,
      AvailableDeviceAliasDao availableDeviceAliasDao, CameraDao cameraDao,
      AccessPointDao accessPointDao, BleKeyDao bleKeyDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardRepository(api, db, flatDao, newsDao, newsReadDao, companyInfoDao, availableDeviceAliasDao, cameraDao, accessPointDao, bleKeyDao));
  }
}
