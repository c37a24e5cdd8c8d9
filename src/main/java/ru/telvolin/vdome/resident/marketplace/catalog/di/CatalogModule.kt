/*
 * Maps the catalog feature's interactor and repository interfaces to their implementations, and
 * builds the Retrofit APIs the repositories call. Interactors and Repositories hold only @Binds
 * aliases. HttpModule creates one catalog API and one search API per component; both use the same
 * base URL, the injected OkHttp client and Gson conversion. Providing the catalog API also points
 * Glide's URL loading at that client.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.io.InputStream
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRouteImpl
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRouteImpl
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.GetCatalog
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.GetCatalogImpl
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.Search
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.SearchImpl
import ru.telvolin.vdome.resident.marketplace.catalog.repository.CatalogRepository
import ru.telvolin.vdome.resident.marketplace.catalog.repository.CatalogRepositoryImpl
import ru.telvolin.vdome.resident.marketplace.catalog.repository.SearchRepository
import ru.telvolin.vdome.resident.marketplace.catalog.repository.SearchRepositoryImpl

/**
 * The root module declares no bindings of its own; it only pulls in the two nested modules.
 */
@Module(
    includes = [
        CatalogModule.Interactors::class, CatalogModule.Repositories::class
    ]
)
interface CatalogModule {

    @Module
    interface Interactors {

        @Binds
        fun search(
            impl: SearchImpl
        ): Search

        @Binds
        fun buildSearchRoute(
            impl: BuildSearchRouteImpl
        ): BuildSearchRoute

        @Binds
        fun getCatalog(
            impl: GetCatalogImpl
        ): GetCatalog

        @Binds
        fun buildCatalogRoute(
            impl: BuildCatalogRouteImpl
        ): BuildCatalogRoute

    }

    /**
     * Including HttpModule puts the APIs that the repository implementations need into any graph
     * that has the repositories.
     */
    @Module(includes = [Repositories.HttpModule::class])
    interface Repositories {
        @Binds
        fun catalogRepository(
            impl: CatalogRepositoryImpl
        ): CatalogRepository

        @Binds
        fun searchRepository(
            impl: SearchRepositoryImpl
        ): SearchRepository

        @Module
        class HttpModule {

            /** The system property "marketplace.baseUrl", when set, points the catalog and search at another server (the stand-in). */
            private val marketplaceBaseUrl: String get() = System.getProperty("marketplace.baseUrl") ?: "https://gateway.vdome.telvolin.ru/"

            @Provides
            @Singleton
            fun api(
                context: Context,
                okHttpClient: OkHttpClient
            ): CatalogRepositoryImpl.CatalogApi {
                // Replacing the GlideUrl-to-InputStream loader makes Glide fetch images over the
                // given OkHttp client, so that client's interceptors also apply to images.
                Glide.get(context)
                    .registry
                    .replace(
                        GlideUrl::class.java,
                        InputStream::class.java,
                        OkHttpUrlLoader.Factory(okHttpClient)
                    )

                // The base URL getter is read on every call, so the system property must be set
                // before this runs; Retrofit rejects a base URL that does not end in a slash.
                return Retrofit.Builder()
                    .baseUrl(marketplaceBaseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(CatalogRepositoryImpl.CatalogApi::class.java)
            }

            @Provides
            @Singleton
            fun searchApi(
                context: Context,
                okHttpClient: OkHttpClient
            ): SearchRepositoryImpl.SearchApi {
                // Builds a separate Retrofit instance with the same settings but does not touch
                // Glide.
                return Retrofit.Builder()
                    .baseUrl(marketplaceBaseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(SearchRepositoryImpl.SearchApi::class.java)
            }

        }

    }

}
