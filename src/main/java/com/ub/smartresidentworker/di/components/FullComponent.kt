/*
 * Root Dagger graph with singleton scope. It merges the six listed modules, takes the application
 * Context through its builder, and hands out the four scoped subcomponents, which can use every
 * binding made here.
 */
package com.ub.smartresidentworker.di.components

import android.content.Context

import com.ub.smartresidentworker.di.modules.AppModule
import com.ub.smartresidentworker.di.modules.AuthModule
import com.ub.smartresidentworker.di.modules.NavigationModule
import com.ub.smartresidentworker.di.modules.PresenterModule
import com.ub.smartresidentworker.di.modules.RepositoryModule
import com.ub.smartresidentworker.di.modules.RestModule

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AuthModule::class,
    RestModule::class,
    RepositoryModule::class,
    NavigationModule::class,
    AppModule::class,
    PresenterModule::class
])
interface FullComponent {
    fun activityComponent(): ActivityComponent

    fun fragmentComponent(): FragmentComponent

    fun presenterComponent(): PresenterComponent

    fun serviceComponent(): ServiceComponent

    fun getContext(): Context


    /**
     * build() throws IllegalStateException unless context() was called first, because the Context
     * that RepositoryModule and NavigationModule need comes only from this bound instance.
     */
    @Component.Builder
    interface Builder {
        fun build(): FullComponent

        @BindsInstance
        fun context(context: Context): Builder?
    }
}
