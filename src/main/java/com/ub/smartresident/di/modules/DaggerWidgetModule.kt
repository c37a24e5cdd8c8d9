/*
 * Binds WidgetManager to a single WidgetManagerImpl built from the unqualified Context.
 * DisableInstallInCheck lets Hilt accept this module without an InstallIn component.
 */
package com.ub.smartresident.di.modules

import android.content.Context
import com.ub.smartresident.widget.utils.manager.WidgetManager
import com.ub.smartresident.widget.utils.manager.WidgetManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

@Module
@DisableInstallInCheck
class DaggerWidgetModule {

    @Singleton
    @Provides
    fun provideWidgetManager(context: Context): WidgetManager = WidgetManagerImpl(context)
}
