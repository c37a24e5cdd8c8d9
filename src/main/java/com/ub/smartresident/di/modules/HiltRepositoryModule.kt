/*
 * Supplies qualified repository singletons: an AuthDataRepository over the HiltAuthApi service, a
 * separate LocalDataRepository marked HiltLocalRepository, and an IntercomRepositoryImpl. The
 * IntercomRepositoryImpl is built from the Preferences and WidgetManager bindings that
 * DaggerPreferencesModule and DaggerWidgetModule declare, plus a named IntercomRestApi. The nested
 * qualifiers keep these apart from unqualified bindings of the same types, so injection points
 * need the matching annotation.
 */
package com.ub.smartresident.di.modules

import android.content.Context
import com.ub.smartresident.backend.api.AuthApi
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.repositories.AuthDataRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.repositories.intercom.IntercomRepositoryImpl
import com.ub.smartresident.utils.preferences.Preferences
import com.ub.smartresident.widget.utils.manager.WidgetManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention

@Module
class HiltRepositoryModule {

    /**
     * Injection sites must write HiltRepositoryModule.HiltAuthDataRepository, because the
     * qualifier is nested in this module.
     */
    @HiltAuthDataRepository
    @Provides
    @Singleton
    fun provideHiltAuthDataRepository(
        @Named("HiltAuthApi") restApi: AuthApi
    ): AuthDataRepository {
        return AuthDataRepository(restApi)
    }

    /**
     * Told apart by HiltLocalRepository; the unqualified LocalDataRepository that the auth clients,
     * authenticators, token refreshers and preferences share comes from RepositoryModule.
     */
    @HiltLocalRepository
    @Provides
    @Singleton
    fun provideHiltLocalDataRepository(
        @ApplicationContext context: Context
    ): LocalDataRepository {
        return LocalDataRepository(context)
    }

    @DaggerIntercomRepository
    @Provides
    @Singleton
    fun provideDaggerIntercomRepository(
        preferences: Preferences,
        @Named("DaggerIntercomRestApi") intercomRestApi: IntercomRestApi,
        widgetManager: WidgetManager
    ): IntercomRepository {
        return IntercomRepositoryImpl(preferences, intercomRestApi, widgetManager)
    }

    /**
     * BINARY retention keeps the qualifier in class files, where Dagger's compile-time processing
     * reads it, but hides it from runtime reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class HiltAuthDataRepository

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class HiltLocalRepository

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DaggerIntercomRepository
}
