/*
 * Wires the dashboard data layer. One AppDatabase singleton feeds every DAO provider, and those
 * DAOs plus a Retrofit DashboardApi go into DashboardRepository. The DAO providers are unscoped,
 * while the database, VideoClipRepository, the api and the repository are singletons.
 */
package com.ub.smartresident.di.modules

import android.content.Context
import com.ub.smartresident.data.local.db.AppDatabase
import com.ub.smartresident.data.local.db.dao.AccessPointDao
import com.ub.smartresident.data.local.db.dao.AvailableDeviceAliasDao
import com.ub.smartresident.data.local.db.dao.BleKeyDao
import com.ub.smartresident.data.local.db.dao.CameraDao
import com.ub.smartresident.data.local.db.dao.CompanyInfoDao
import com.ub.smartresident.data.local.db.dao.NewsDao
import com.ub.smartresident.data.local.db.dao.NewsReadDao
import com.ub.smartresident.data.local.db.dao.ResidentFlatDao
import com.ub.smartresident.data.local.db.dao.VideoClipDao
import com.ub.smartresident.data.remote.api.DashboardApi
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.data.repository.VideoClipRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class DashboardModule {

    /**
     * With Singleton, getInstance runs once per component, and every DAO provider below reads from
     * this one database.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getInstance(context)

    /**
     * Unscoped: Dagger calls db.residentFlatDao() again on each injection instead of caching it.
     * The same holds for every DAO provider down to BleKeyDao.
     */
    @Provides
    fun provideResidentFlatDao(db: AppDatabase): ResidentFlatDao = db.residentFlatDao()

    @Provides
    fun provideNewsDao(db: AppDatabase): NewsDao = db.newsDao()

    @Provides
    fun provideNewsReadDao(db: AppDatabase): NewsReadDao = db.newsReadDao()

    @Provides
    fun provideCompanyInfoDao(db: AppDatabase): CompanyInfoDao = db.companyInfoDao()

    @Provides
    fun provideAvailableDeviceAliasDao(db: AppDatabase): AvailableDeviceAliasDao = db.availableDeviceAliasDao()

    @Provides
    fun provideCameraDao(db: AppDatabase): CameraDao = db.cameraDao()

    @Provides
    fun provideAccessPointDao(db: AppDatabase): AccessPointDao = db.accessPointDao()

    @Provides
    fun provideVideoClipDao(db: AppDatabase): VideoClipDao = db.videoClipDao()

    @Provides
    fun provideBleKeyDao(db: AppDatabase): BleKeyDao = db.bleKeyDao()

    /**
     * Only this repository gets VideoClipDao. DashboardRepository receives the other DAOs but not
     * this one.
     */
    @Singleton
    @Provides
    fun provideVideoClipRepository(videoClipDao: VideoClipDao): VideoClipRepository = VideoClipRepository(videoClipDao)

    /**
     * The api shares the HiltRestClientVDome client that CoilModule also starts from.
     * gatewayBaseUrl is read once, when this singleton is built, so a system property set later
     * does not affect it.
     */
    @Singleton
    @Provides
    fun provideDashboardApi(@Named("HiltRestClientVDome") client: OkHttpClient): DashboardApi {
        return Retrofit.Builder()
            .baseUrl(HiltAuthModule.gatewayBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(DashboardApi::class.java)
    }

    /**
     * The database itself is passed alongside its DAOs, and the arguments are passed by position.
     * Reordering the parameters here needs the same change in the constructor call.
     */
    @Singleton
    @Provides
    fun provideDashboardRepository(
        api: DashboardApi,
        db: AppDatabase,
        flatDao: ResidentFlatDao,
        newsDao: NewsDao,
        newsReadDao: NewsReadDao,
        companyInfoDao: CompanyInfoDao,
        availableDeviceAliasDao: AvailableDeviceAliasDao,
        cameraDao: CameraDao,
        accessPointDao: AccessPointDao,
        bleKeyDao: BleKeyDao
    ): DashboardRepository {
        return DashboardRepository(api, db, flatDao, newsDao, newsReadDao, companyInfoDao, availableDeviceAliasDao, cameraDao, accessPointDao, bleKeyDao)
    }
}
