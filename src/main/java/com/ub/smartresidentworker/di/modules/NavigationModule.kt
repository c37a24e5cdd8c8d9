/*
 * Provides one NavigationRouter for the whole graph. It is built from the Context bound in
 * FullComponent's builder and the singleton LocalDataRepository, so every injection point shares
 * the same router.
 */
package com.ub.smartresidentworker.di.modules

import android.content.Context

import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.router.NavigationRouter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NavigationModule {
    @Provides
    @Singleton
    fun provideNavigationRouter(
        context: Context,
        localDataRepository: LocalDataRepository)
    : NavigationRouter {
         return NavigationRouter(context, localDataRepository)
    }
}
