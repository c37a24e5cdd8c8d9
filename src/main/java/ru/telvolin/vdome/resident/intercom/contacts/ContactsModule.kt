/*
 * Wires the contacts feature into Dagger: it supplies coroutine dispatchers, binds the interactor
 * interfaces to their implementations, and builds the two Retrofit repositories those
 * implementations call. The includes list pulls in Interactors and Remote, so installing
 * ContactsModule alone brings every binding. Both repositories use the component's authenticated
 * HTTP client.
 */
package ru.telvolin.vdome.resident.intercom.contacts

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetHouseManagementDescription
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetHouseManagementDescriptionImpl
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescription
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomManagementDescriptionImpl
import ru.telvolin.vdome.resident.intercom.contacts.interactor.OpenDialer
import ru.telvolin.vdome.resident.intercom.contacts.interactor.OpenDialerImpl
import ru.telvolin.vdome.resident.intercom.contacts.interactor.ShowContactsBottomSheetFragment
import ru.telvolin.vdome.resident.intercom.contacts.interactor.ShowContactsBottomSheetFragmentImpl

@Module(includes = [ContactsModule.Interactors::class, ContactsModule.Remote::class])
class ContactsModule {

    /**
     * Unscoped, so each injection gets a new Dispatchers object, with IO for network work and Main
     * for the UI thread.
     */
    @Provides
    fun dispatchers() = Dispatchers(kotlinx.coroutines.Dispatchers.IO, kotlinx.coroutines.Dispatchers.Main)

    @dagger.Module
    interface Interactors {
        @Binds
        fun getHouseManagementDescription(impl: GetHouseManagementDescriptionImpl): GetHouseManagementDescription

        @Binds
        fun getIntercomManagementDescription(impl: GetIntercomManagementDescriptionImpl): GetIntercomManagementDescription

        @Binds
        fun openDialer(impl: OpenDialerImpl): OpenDialer

        @Binds
        fun showFragment(impl: ShowContactsBottomSheetFragmentImpl): ShowContactsBottomSheetFragment
    }

    @dagger.Module
    class Remote {

        /**
         * Singleton, so one Retrofit proxy is built per component and reused; its base URL is read
         * from the component when first created.
         */
        @Singleton
        @Provides
        fun houseCompanyRepository(
            remote: ContactsComponent.Remote
        ): GetHouseManagementDescriptionImpl.Repository =
            Retrofit.Builder()
                .client(remote.authenticatedClient)
                .baseUrl(remote.restApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GetHouseManagementDescriptionImpl.Repository::class.java)

        /**
         * Unlike houseCompanyRepository, the base URL here is a fixed literal, so only the
         * authenticated client comes from the component.
         */
        @Singleton
        @Provides
        fun intercomCompaniesRepository(
            remote: ContactsComponent.Remote
        ): GetIntercomManagementDescriptionImpl.Repository = Retrofit.Builder()
            .client(remote.authenticatedClient)
            .baseUrl("https://gateway.intercom.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GetIntercomManagementDescriptionImpl.Repository::class.java)
    }

}
