/*
 * Builds the contacts feature as a singleton Dagger graph from ContactsModule plus instances the
 * caller passes in through the builder. build returns the graph typed as ContactsProvider, so
 * callers only reach what that interface declares.
 */
package ru.telvolin.vdome.resident.intercom.contacts

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomCompanyIds
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetPropertyId

@Singleton
@Component(
    modules = [
        ContactsModule::class,
    ]
)
interface ContactsComponent : ContactsProvider {
    /**
     * The Builder of the [ContactsComponent].
     */
    @Component.Builder
    interface Builder {

        /**
         * Every bound instance must be set before build, or the builder Dagger generates throws.
         */
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun remote(remote: Remote): Builder

        @BindsInstance
        fun getPropertyId(getPropertyId: GetPropertyId): Builder

        @BindsInstance
        fun getIntercomCompanyIds(getIntercomCompanyIds: GetIntercomCompanyIds): Builder

        /**
         * Build the [ContactsComponent].
         */
        fun build(): ContactsProvider
    }

    /**
     * Groups the authenticated HTTP client and the REST base URL into one instance that can be
     * bound.
     */
    class Remote(
        val authenticatedClient: OkHttpClient,
        val restApiUrl: String,
    )
}
