/*
 * Binds Preferences to one PreferencesImpl built from the unqualified Context and
 * LocalDataRepository. DisableInstallInCheck exempts the module from Hilt's InstallIn requirement,
 * so a component must include it explicitly.
 */
package com.ub.smartresident.di.modules

import android.content.Context
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.utils.preferences.Preferences
import com.ub.smartresident.utils.preferences.PreferencesImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

@Module
@DisableInstallInCheck
class DaggerPreferencesModule {

    @Singleton
    @Provides
    fun providePreferences(context: Context, localDataRepository: LocalDataRepository): Preferences {
        return PreferencesImpl(context, localDataRepository)
    }
}
