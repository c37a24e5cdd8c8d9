/*
 * Provides the singleton Preferences as PreferencesImpl, built from the application context and
 * the unqualified LocalDataRepository binding.
 */
package com.ub.smartresident.di.modules

import android.content.Context

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.utils.preferences.Preferences
import com.ub.smartresident.utils.preferences.PreferencesImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Qualifier
import javax.inject.Singleton

@Module
class PreferencesModule {
    @Provides
    @Singleton
    fun provideHiltPreferences(
        @ApplicationContext context: Context,
        localDataRepository: LocalDataRepository
    ): Preferences {
        return PreferencesImpl(context, localDataRepository)
    }

    /**
     * BINARY retention keeps the annotation in the class file where Dagger reads it; no provider
     * in this file carries it.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class HiltPreferences
}
