/*
 * Builds the singleton EventsApi Retrofit service with the gateway base URL, Gson and Scalars
 * converters and an RxJava2 call adapter. It uses the "HiltRestClient" client, not the
 * "HiltRestClientVDome" one that DashboardApi and the image loader use.
 */
package com.ub.smartresident.di.modules

import com.ub.smartresident.backend.api.EventsApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class EventsModule {

    @Provides
    @Singleton
    fun provideEventsApiService(@Named("HiltRestClient") client: OkHttpClient): EventsApi {
        return Retrofit.Builder()
            .baseUrl(HiltAuthModule.gatewayBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(EventsApi::class.java)
    }
}
