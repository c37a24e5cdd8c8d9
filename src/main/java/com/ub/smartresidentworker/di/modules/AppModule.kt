/*
 * Supplies one shared Gson and one error parser tied to the singleton NavigationRouter.
 */
package com.ub.smartresidentworker.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ub.smartresidentworker.backend.models.MasterDefaultErrorParser
import com.ub.smartresidentworker.router.NavigationRouter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser

@Module
class AppModule {
    @Provides
    @Singleton  //Переводит в действующую область видимости, нет нужды создавать много инстансов.
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        return builder.create()
    }

    @Provides
    @Singleton
    fun provideErrorParser(navigationRouter: NavigationRouter): DefaultErrorParser? {
        return MasterDefaultErrorParser(navigationRouter)
    }
}
