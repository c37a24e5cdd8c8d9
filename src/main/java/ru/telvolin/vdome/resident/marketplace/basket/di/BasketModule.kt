/*
 * Dagger wiring for the basket feature. It binds interactor interfaces to implementations and
 * provides a preferences-backed local basket store scoped to user, property and company. It also
 * builds the Retrofit API from the injected OkHttpClient, which is shared with Glide as well.
 */
package ru.telvolin.vdome.resident.marketplace.basket.di

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.Gson
import com.tfcporciuncula.flow.FlowSharedPreferences

import dagger.Binds
import dagger.Module
import dagger.Provides

import java.io.InputStream

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem
import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItemImpl
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRouteImpl
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasketImpl
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasketItems
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasketItemsImpl
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetLocalBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SetBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SetLocalBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItemImpl
import ru.telvolin.vdome.resident.marketplace.basket.repository.ItemRepository
import ru.telvolin.vdome.resident.marketplace.basket.repository.ItemRepositoryImpl
import ru.telvolin.vdome.resident.marketplace.basket.ui.Dispatchers
import ru.telvolin.vdome.resident.marketplace.repository.LocalBasketRepository

/**
 * Both nested modules are pulled in here, so installing BasketModule alone in the component brings
 * in every binding below.
 */
@Module(
    includes = [
        BasketModule.Interactors::class,
        BasketModule.Repositories::class
    ]
)
class BasketModule {


    /**
     * Unscoped, so each injection point receives a fresh Dispatchers instance.
     */
    @Provides
    fun dispatchers(): Dispatchers = Dispatchers()


    @Module
    interface Interactors {
        @Binds
        fun buildBasketRoute(impl: BuildBasketRouteImpl): BuildBasketRoute

        @Binds
        fun addItem(impl: AddItemImpl): AddItem

        @Binds
        fun subtractItem(impl: SubtractItemImpl): SubtractItem

        // GetBasket and SetBasket resolve to local implementations, so basket reads and writes go
        // through LocalBasketRepository rather than the network API.
        @Binds
        fun getBasket(impl: GetLocalBasket): GetBasket

        @Binds
        fun setBasket(impl: SetLocalBasket): SetBasket

        @Binds
        fun deleteBasket(impl: DeleteBasketImpl): DeleteBasket

        @Binds
        fun getBasketItems(impl: GetBasketItemsImpl): GetBasketItems
    }

    @Module(includes = [Repositories.Bindings::class, Repositories.HttpModule::class])
    class Repositories {


        /**
         * Singleton keeps one repository per component, so every interactor shares the same
         * preference-backed store.
         */
        @Provides
        @Singleton
        fun localBasketRepository(
            context: Context,
            userId: String,
            propertyId: String,
            companyId: String
        ): LocalBasketRepository
        {
            // The file name includes all three IDs, so each combination gets its own basket; for
            // example, userId u1, propertyId p2 and companyId c3 give packageName +
            // "_basket_preferences_u1_p2_c3".
            val sharedPreferences = context.getSharedPreferences(
                context.packageName + "_basket_preferences_" + userId + "_" + propertyId + "_" + companyId,
                Context.MODE_PRIVATE
            )

            // The whole basket is held as a single string under the key "basket", and
            // LocalBasketRepository converts it with Gson.
            val store = FlowSharedPreferences(sharedPreferences).getString("basket")
            return LocalBasketRepository(store, Gson())
        }

        @Module
        interface Bindings {
            @Binds
            fun itemRepository(impl: ItemRepositoryImpl): ItemRepository
        }

        @Module
        class HttpModule {

            /**
             * Singleton means the Glide registration below runs at most once per component, the
             * first time the Api is requested.
             */
            @Provides
            @Singleton
            fun api(context: Context, okHttpClient: OkHttpClient): ItemRepositoryImpl.Api {
                // This is a side effect on the app-wide Glide instance: GlideUrl loads from then
                // on go through this OkHttpClient, picking up its interceptors and configuration.
                Glide.get(context)
                    .registry
                    .replace(
                        GlideUrl::class.java,
                        InputStream::class.java,
                        OkHttpUrlLoader.Factory(okHttpClient)
                    )
                // A value set in the system property "marketplace.baseUrl" overrides the default,
                // and it must end with a slash or Retrofit rejects it at build time.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("marketplace.baseUrl") ?: "https://gateway.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ItemRepositoryImpl.Api::class.java)
            }
        }
    }
}
