/*
 * Provides the three repositories as singletons: local storage on the application Context, the
 * auth repository on AuthApi, and the remote repository on the REST and file APIs. Their creation
 * chains through the other modules. For example, RemoteDataRepository needs RestApi, which needs
 * RestClient, which needs AuthDataRepository, then AuthApi, then AuthClient, and finally
 * LocalDataRepository.
 */
package com.ub.smartresidentworker.di.modules

import android.content.Context

import com.ub.smartresidentworker.backend.api.AuthApi
import com.ub.smartresidentworker.backend.api.FileRestApi
import com.ub.smartresidentworker.backend.api.RestApi
import com.ub.smartresidentworker.repositories.AuthDataRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {
    @Provides
    @Singleton  //Переводит в действующую область видимости, нет нужды создавать много инстансов.
    fun provideLocalDataRepository(context: Context): LocalDataRepository {
        return LocalDataRepository(context)
    }

    @Provides
    @Singleton  //Переводит в действующую область видимости, нет нужды создавать много инстансов.
    fun provideAuthDataRepository(restApi: AuthApi): AuthDataRepository {
        return AuthDataRepository(restApi)
    }

    @Provides
    @Singleton
    fun provideRemoteDataRepository(restApi: RestApi, fileRestApi: FileRestApi): RemoteDataRepository {
        return RemoteDataRepository(restApi, fileRestApi)
    }
}
