/*
 * Wires the item feature's graph. Interface bindings map each interactor and the repository to its
 * implementation. Two nested class modules supply objects that need construction code: the system
 * clipboard, taken from the bound context, and a Retrofit API built on the host's HTTP client. The
 * interface modules hold only abstract bindings, so Dagger needs no instance of them. Tools and
 * HttpModule are plain classes that Dagger instantiates.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.di

import android.content.ClipboardManager
import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRouteImpl
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetItem
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetItemImpl
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetNowMillis
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetNowMillisImpl
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.PutStringToClipboard
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.PutStringToClipboardImpl
import ru.telvolin.vdome.resident.marketplace.catalog.item.repository.ItemRepository
import ru.telvolin.vdome.resident.marketplace.catalog.item.repository.ItemRepositoryImpl

@Module(
    includes = [
        ItemModule.Interactors::class,
        ItemModule.Repositories::class
    ]
)
internal interface ItemModule {
    @Module(includes = [Interactors.Tools::class])
    interface Interactors {
        @Binds
        fun getItem(impl: GetItemImpl): GetItem

        @Binds
        fun buildItemRoute(impl: BuildItemRouteImpl): BuildItemRoute

        @Binds
        fun getNow(impl: GetNowMillisImpl): GetNowMillis

        @Binds
        fun putStringToClipboard(impl: PutStringToClipboardImpl): PutStringToClipboard

        @Module
        class Tools {
            @Provides
            fun clipboardManager(context: Context): ClipboardManager {
                // Asks the bound Context for the clipboard service on each injection, because this
                // provider is unscoped. The cast throws if the service is missing.
                return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            }
        }
    }

    @Module(includes = [Repositories.HttpModule::class])
    interface Repositories {
        @Binds
        fun itemRepository(impl: ItemRepositoryImpl): ItemRepository

        @Module
        class HttpModule {
            /**
             * Singleton, so one Retrofit instance and one API proxy are shared across the
             * component. The base URL comes from the marketplace.baseUrl system property when it
             * is set, and from the fixed default otherwise. Gson converts request and response
             * bodies.
             */
            @Provides
            @Singleton
            fun api(okHttpClient: OkHttpClient): ItemRepositoryImpl.Api = Retrofit.Builder()
                .baseUrl(System.getProperty("marketplace.baseUrl") ?: "https://gateway.marketplace.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ItemRepositoryImpl.Api::class.java)
        }
    }
}
