/*
 * Provides two singletons for the whole application: a Gson with default settings, and the
 * DefaultErrorParser binding, which is implemented by ResidentDefaultErrorParser built around the
 * NavigationRouter taken from the graph.
 */
package com.ub.smartresident.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ub.smartresident.backend.models.ResidentDefaultErrorParser
import com.ub.smartresident.router.NavigationRouter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .create()

    @Provides
    @Singleton
    fun provideDefaultErrorParser(navigationRouter: NavigationRouter): DefaultErrorParser =
        ResidentDefaultErrorParser(navigationRouter)
}
