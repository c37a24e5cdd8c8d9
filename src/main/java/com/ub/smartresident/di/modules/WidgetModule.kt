/*
 * Provides one WidgetManager per component, built on the application Context so it holds no
 * Activity, and declares the HiltWidgetManager qualifier.
 */
package com.ub.smartresident.di.modules

import android.content.Context
import com.ub.smartresident.widget.utils.manager.WidgetManager
import com.ub.smartresident.widget.utils.manager.WidgetManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import javax.inject.Singleton

@Module
class WidgetModule {
    @Provides
    @Singleton
    fun provideHiltWidgetManager(
        @ApplicationContext context: Context
    ): WidgetManager = WidgetManagerImpl(
        context = context
    )

    /**
     * BINARY retention keeps the annotation in class files for Dagger's compile-time processing
     * without exposing it to runtime reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class HiltWidgetManager
}
