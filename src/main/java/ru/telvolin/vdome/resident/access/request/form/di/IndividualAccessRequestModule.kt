/*
 * Dagger bindings for the access form. They map the interactor and repository interfaces to their
 * implementations and build Retrofit services on the OkHttpClient bound by the component. The top
 * module includes Interactors, which in turn includes Http, so listing
 * IndividualAccessRequestModule on a component pulls in all three.
 */
package ru.telvolin.vdome.resident.access.request.form.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute
import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRouteImpl
import ru.telvolin.vdome.resident.access.request.form.interactor.GetDateRangeBoundaries
import ru.telvolin.vdome.resident.access.request.form.interactor.GetDateRangeBoundariesImpl
import ru.telvolin.vdome.resident.access.request.form.interactor.GetTodayRange
import ru.telvolin.vdome.resident.access.request.form.interactor.GetTodayRangeImpl
import ru.telvolin.vdome.resident.access.request.form.interactor.GetUserInfo
import ru.telvolin.vdome.resident.access.request.form.interactor.GetUserInfoImpl
import ru.telvolin.vdome.resident.access.request.form.interactor.RequestAccess
import ru.telvolin.vdome.resident.access.request.form.interactor.RequestAccessImpl
import ru.telvolin.vdome.resident.access.request.form.interactor.UserInfoRepository
import ru.telvolin.vdome.resident.access.request.form.interactor.UserInfoRepositoryImpl

@Module(includes = [IndividualAccessRequestModule.Interactors::class])
class IndividualAccessRequestModule {

    @Module(includes = [Interactors.Http::class])
    internal interface Interactors {

        @Binds
        fun buildRoute(impl: BuildAccessFormRouteImpl): BuildAccessFormRoute

        @Binds
        fun getUserInfo(impl: GetUserInfoImpl): GetUserInfo

        @Binds
        fun getDateRangeBoundaries(impl: GetDateRangeBoundariesImpl): GetDateRangeBoundaries

        @Binds
        fun getTodayRange(impl: GetTodayRangeImpl): GetTodayRange

        @Binds
        fun requestAccess(impl: RequestAccessImpl): RequestAccess

        @Binds
        fun userRepository(impl: UserInfoRepositoryImpl): UserInfoRepository

        @Module
        class Http {

            /**
             * Scoped to the singleton component, so this Retrofit instance and its Api proxy are
             * built once per component; the other two services are unscoped.
             */
            @Provides
            @Singleton
            fun userInfoApi(client: OkHttpClient): UserInfoRepositoryImpl.Api {
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://resident-rest.example")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

                return retrofit.create(UserInfoRepositoryImpl.Api::class.java)
            }

            /**
             * Unscoped, so each injection point builds its own Retrofit and proxy over the shared
             * client.
             */
            @Provides
            fun requestApi(httpClient: OkHttpClient): RequestAccessImpl.RequestApi =
                Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl("https://gateway.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RequestAccessImpl.RequestApi::class.java)


            /**
             * This uses the same base URL as userInfoApi but a separate Retrofit instance. Gson
             * converts request and response bodies.
             */
            @Provides
            fun supportingApi(httpClient: OkHttpClient): RequestAccessImpl.SupportingApi =
                Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl("https://resident-rest.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RequestAccessImpl.SupportingApi::class.java)
        }
    }
}
