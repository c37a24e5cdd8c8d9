/*
 * Declares the application-wide singleton Dagger graph. The listed modules supply the bindings,
 * and the interface exposes a few of them directly along with factory methods for the activity,
 * fragment, widget, presenter and service subcomponents, which can use every binding of this
 * parent. A caller must go through Builder and pass a Context to context() before build(), because
 * that Context is bound as an instance and also backs the context property. Each @Singleton
 * binding in the modules is created once per built FullComponent.
 */
package com.ub.smartresident.di.components

import android.content.Context

import com.ub.smartresident.di.modules.AppModule
import com.ub.smartresident.di.modules.AuthModule
import com.ub.smartresident.di.modules.DaggerPreferencesModule
import com.ub.smartresident.di.modules.DaggerWidgetModule
import com.ub.smartresident.di.modules.DispatchersModule
import com.ub.smartresident.di.modules.EventsModule
import com.ub.smartresident.di.modules.MtsModule
import com.ub.smartresident.di.modules.NavigationModule
import com.ub.smartresident.di.modules.PushSdkModule
import com.ub.smartresident.di.modules.RepositoryModuleDagger
import com.ub.smartresident.di.modules.RestModule
import com.ub.smartresident.di.modules.auth.InteractorModule
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.notifications.SubscribeToPushNotifications

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Singleton
@Component(
    modules = [
        InteractorModule::class,
        AuthModule::class,
        RestModule::class,
        com.ub.smartresident.di.modules.InteractorModule::class,
        RepositoryModuleDagger::class,
        NavigationModule::class,
        AppModule::class,
        MtsModule::class,
        EventsModule::class,
        DaggerPreferencesModule::class,
        DaggerWidgetModule::class,
        PushSdkModule::class,
        DispatchersModule::class
    ]
)
interface FullComponent {
    val remoteDataRepository: RemoteDataRepository
    val localRepository: LocalDataRepository
    val subscribeToPushNotifications: SubscribeToPushNotifications
    /**
     * The qualifier picks the OkHttpClient bound under "RestClient", which is kept apart from the
     * named auth clients in AuthModule.
     */
    @Named("RestClient")
    fun authorizedOkHttpClient(): OkHttpClient
    val context: Context

    fun activityComponent(): ActivityComponent

    fun fragmentComponent(): FragmentComponent

    fun widgetComponent(): WidgetComponent

    fun presenterComponent(): PresenterComponent

    fun serviceComponent(): ServiceComponent

    @Component.Builder
    interface Builder {
        fun build(): FullComponent

        @BindsInstance
        fun context(context: Context): Builder
    }
}
