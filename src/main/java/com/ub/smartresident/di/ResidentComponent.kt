/*
 * A singleton Dagger component builds the ResidentModule graph from five instances supplied
 * through its Builder. It exposes the feature providers keyed by class.
 */
package com.ub.smartresident.di

import android.content.Context
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient
import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.core.repositories.LocalRepository

@Singleton
@Component(modules = [ResidentModule::class])
interface ResidentComponent {
   val featureProvidersByClass: @JvmSuppressWildcards Map<Class<*>, FeatureProvider>

    @Component.Builder
    interface Builder {
        @BindsInstance fun context(context: Context): Builder
        @BindsInstance fun okhttpClient(client: OkHttpClient): Builder
        @BindsInstance fun localRepository(repo: LocalRepository): Builder
        @BindsInstance fun localDataRepository(repo: LocalDataRepository): Builder
        @BindsInstance fun remoteDataRepository(repo: RemoteDataRepository): Builder
        fun build(): ResidentComponent
    }
}
