/*
 * Builds the authentication API. A named OkHttpClient made by HttpClientFactory from
 * LocalDataRepository is wrapped in a Retrofit instance that uses RestModule's base URL, Gson
 * conversion and RxJava2 call adaptation.
 */
package com.ub.smartresidentworker.di.modules

import com.ub.smartresidentworker.backend.HttpClientFactory
import com.ub.smartresidentworker.backend.api.AuthApi
import com.ub.smartresidentworker.repositories.LocalDataRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AuthModule {
    @Provides
    @Named(value = "AuthClient")
    @Singleton
    fun provideAuthOkHttpClient(localDataRepository: LocalDataRepository): OkHttpClient {
        return HttpClientFactory.authApiOkHttpClient(localDataRepository)
    }

    @Provides
    @Singleton
    fun provideAuthApi(@Named(value = "AuthClient") okHttpClient: OkHttpClient): AuthApi {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(RestModule.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create<AuthApi>(AuthApi::class.java)
    }

}
