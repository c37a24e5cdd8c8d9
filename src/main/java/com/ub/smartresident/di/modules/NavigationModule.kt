/*
 * Provides two singleton NavigationRouter types from different packages, one worker-side and one
 * resident-side. Each is built from the application context and the LocalDataRepository of its own
 * package.
 */
package com.ub.smartresident.di.modules

import android.content.Context

import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.router.NavigationRouter

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class NavigationModule {

    @Provides
    @Singleton
    fun provideWorkerNavigationRouter(
        @ApplicationContext context: Context,
        localDataRepository: LocalDataRepository
    ): NavigationRouter {
        return NavigationRouter(context, localDataRepository)
    }

    /**
     * Dagger keys these two bindings by their fully qualified classes, which differ, so no
     * qualifier is needed to keep them apart.
     */
    @Provides
    @Singleton
    fun provideNavigationRouter(
        @ApplicationContext context: Context,
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository
    ): com.ub.smartresident.router.NavigationRouter {
        return com.ub.smartresident.router.NavigationRouter(context, localDataRepository)
    }

}
