/*
 * Builds each feature's Dagger component from shared app dependencies and registers the results as
 * FeatureProvider entries in a map keyed by provider class. The @Provides methods create the
 * concrete providers through their generated builders, passing in the Context, the OkHttpClient,
 * the repositories and other providers. The nested Bindings interface then puts each of those
 * providers into the multibound map. Messaging and call providers are @Singleton, so they are
 * created once per owning component. The others are rebuilt on every injection, so any values they
 * read from LocalDataRepository, such as phone number or selected flat, are fixed at the moment
 * they are provided.
 */
package com.ub.smartresident.di

import android.content.Context

import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.call.di.CallProvider
import com.ub.smartresident.call.di.DaggerCallComponent
import com.ub.smartresident.core.messaging.di.DaggerMessagingComponent
import com.ub.smartresident.core.messaging.di.MessagingProvider
import com.ub.smartresident.core.utils.di.tools.DaggerToolsComponent
import com.ub.smartresident.core.utils.di.tools.ToolProvider
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.HttpException

import ru.telvolin.resident.auth.di.AuthProvider
import ru.telvolin.resident.auth.di.DaggerAuthComponent
import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.core.repositories.LocalRepository
import ru.telvolin.vdome.resident.access.AccessProvider
import ru.telvolin.vdome.resident.intercom.contacts.ContactsComponent
import ru.telvolin.vdome.resident.intercom.contacts.ContactsProvider
import ru.telvolin.vdome.resident.intercom.contacts.DaggerContactsComponent
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetIntercomCompanyIds
import ru.telvolin.vdome.resident.intercom.contacts.interactor.GetPropertyId
import ru.telvolin.vdome.resident.intercom.repo.mediator.di.DaggerIntercomRepositoryMediatorComponent
import ru.telvolin.vdome.resident.intercom.repo.mediator.di.IntercomRepositoryMediatorProvider
import ru.telvolin.vdome.resident.marketplace.di.DaggerMarketPlaceComponent
import ru.telvolin.vdome.resident.marketplace.di.MarketPlaceComponent
import ru.telvolin.vdome.resident.marketplace.di.MarketplaceProvider
import ru.telvolin.vdome.resident.profile.di.ProfileProvider

@Module(includes = [ResidentModule.Bindings::class])
@DisableInstallInCheck
class ResidentModule {

	@Module
	@DisableInstallInCheck
	interface Bindings {

		@Binds
		@IntoMap
		@ClassKey(MessagingProvider::class)
		fun messagingProvider(messagingProvider: MessagingProvider): FeatureProvider

		@Binds
		@IntoMap
		@ClassKey(IntercomRepositoryMediatorProvider::class)
		fun intercomRepositoryProvider(intercomRepositoryProvider: IntercomRepositoryMediatorProvider): FeatureProvider

		@Binds
		@IntoMap
		@ClassKey(CallProvider::class)
		fun callProvider(callProvider: CallProvider): FeatureProvider

		@Binds
		@IntoMap
		@ClassKey(ProfileProvider::class)
		fun profileProvider(profileProvider: ProfileProvider): FeatureProvider

		@Binds
		@IntoMap
		@ClassKey(ContactsProvider::class)
		fun contactsProvider(contactsProvider: ContactsProvider): FeatureProvider

		@Binds
		@IntoMap
		@ClassKey(MarketplaceProvider::class)
		fun marketplaceProvider(marketplaceProvider: MarketplaceProvider): FeatureProvider

		@Binds
		@IntoMap
		@ClassKey(AccessProvider::class)
		fun accessRequestProvider(accessRequestProvider: AccessProvider): FeatureProvider

	}

	/**
	 * This method is unscoped, so each request builds a new tools component, although callProvider
	 * keeps only the one it receives when it is first created.
	 */
	@Provides
	fun toolProvider(
		context: Context,
	): ToolProvider {
		return DaggerToolsComponent.builder()
			.context(context)
			.build()
	}

	/**
	 * As a singleton, the same messaging component serves both its map entry and callProvider, so
	 * both see one shared messaging state.
	 */
	@Provides
	@Singleton
	fun messagingProvider(): MessagingProvider {
		return DaggerMessagingComponent.create()
	}

	/**
	 * The mediator component is rebuilt on each request, and callProvider takes only its
	 * intercomRepository from it.
	 */
	@Provides
	fun intercomRepositoryProvider(
		client: OkHttpClient, localRepository: ru.telvolin.vdome.core.repositories.LocalRepository
	): ru.telvolin.vdome.resident.intercom.repo.mediator.di.IntercomRepositoryMediatorProvider {
		return DaggerIntercomRepositoryMediatorComponent.builder()
			.remoteConfig(
				ru.telvolin.vdome.resident.intercom.repo.mediator.di.IntercomRepositoryMediatorProvider.RemoteConfig(
					"https://gateway.example/", client
				)
			).localRepository(localRepository)
			.build()
	}

	/**
	 * The call component depends on messaging, the intercom repository and tools, and because it
	 * is a singleton, the call.baseUrl property is read only once, when it is first created.
	 */
	@Provides
	@Singleton
	fun callProvider(
		client: OkHttpClient,
		messagingProvider: MessagingProvider,
		intercomRepositoryProvider: ru.telvolin.vdome.resident.intercom.repo.mediator.di.IntercomRepositoryMediatorProvider,
		toolProvider: ToolProvider
	): CallProvider {
		return DaggerCallComponent.builder()
			.remoteConfig(
				CallProvider.RemoteConfig(
					// The system property "call.baseUrl", when set, points RemoteCallApi at another server (the stand-in).
					System.getProperty("call.baseUrl") ?: "https://gateway.example/",
					"https://webrtc.example/ws",
					client
				)
			)
			.notificationConfig(
				CallProvider.NotificationConfig(
					viewDataScheme = "vdome://events"
				)
			)
			.messagingProvider(messagingProvider)
			.intercomRepository(intercomRepositoryProvider.intercomRepository)
			.toolProvider(toolProvider)
			.build()
	}

	/**
	 * Unlike marketplace and access, both interactors here read their data each time they are
	 * invoked, not when the provider is built, so a later flat change is picked up.
	 */
	@Provides
	fun contactsProvider(
		context: Context,
		client: OkHttpClient,
		remoteDataRepository: RemoteDataRepository,
		localDataRepository: LocalDataRepository
	): ContactsProvider {
		return DaggerContactsComponent.builder()
			.context(context)
			.remote(
				ContactsComponent.Remote(
					client, "https://rest.example"
				)
			)
			.getPropertyId(object : GetPropertyId {
				// An empty string stands for no selected flat id.
				override suspend operator fun invoke(): String {
					return localDataRepository.getSelectedFlatId() ?: ""
				}
			})
			.getIntercomCompanyIds(object : GetIntercomCompanyIds {
				override suspend operator fun invoke(): Set<String> =
					try {
						// For example, billings whose providers are {type "company", id "a"}, null
						// and {type "bank", id "b"} yield {"a"}. Repeated company ids collapse
						// into one entry, and null services or billings give an empty set.
						remoteDataRepository.getServices()?.billings?.mapNotNull { it.provider?.takeIf{ it.type == "company" }?.id }?.toSet() ?: emptySet()
					} catch (e: Throwable) {
						// HTTP 403 yields an empty set; every other failure, cancellation
						// included, propagates.
						when (e) {
							is HttpException if e.code() == 403 -> emptySet()
							else -> throw e
						}
					}
			}).build()
	}

	/**
	 * This uses the refreshSsoToken from the AuthProvider that Dagger passes in, and since
	 * authProvider is unscoped, a new auth component is built for each profile provider.
	 */
	@Provides
	fun profileProvider(
		context: Context,
		authProvider: AuthProvider,
		localRepository: LocalRepository,
	): ru.telvolin.vdome.resident.profile.di.ProfileProvider {
		return ru.telvolin.vdome.resident.profile.di.DaggerProfileComponent.builder()
			.context(context)
			.refreshSsoToken(authProvider.refreshSsoToken)
			.handleTokenError(object : ru.telvolin.vdome.resident.profile.interactor.HandleTokenError {
				override suspend operator fun invoke(error: Throwable) {
					TODO("Not yet implemented")
				}
			})
			.localRepository(localRepository).sslCertificates(
				R.raw.external, R.raw.gosuslugi_rsa2022, R.raw.login, R.raw.tls_external, R.raw.wincag2
			).build()
	}

	/**
	 * The user, company and property ids are captured once, so a provider that is injected before
	 * a flat is selected keeps empty strings. For example, a flat with no company gives companyId
	 * "" but still passes the flat's id as propertyId.
	 */
	@Provides
	fun marketplaceProvider(
		context: Context,
		client: OkHttpClient,
		localDataRepository: LocalDataRepository
	): MarketplaceProvider {
		return DaggerMarketPlaceComponent.builder()
			.context(context)
			.remote(
				MarketPlaceComponent.Remote(client)
			)
			.userId(localDataRepository.getPhoneNumber() ?: "")
			.companyId(localDataRepository.getSelectedFlat()?.company?.id ?: "")
			.propertyId(localDataRepository.getSelectedFlat()?.id ?: "")
			.build()
	}

	/**
	 * Like marketplaceProvider, this reads the selected flat's company id and flat id once when it
	 * is provided, and falls back to empty strings.
	 */
	@Provides
	fun accessRequestProvider(
		client: OkHttpClient,
		localDataRepository: LocalDataRepository
	): ru.telvolin.vdome.resident.access.AccessProvider {
		return ru.telvolin.vdome.resident.access.di.DaggerAccessProviderComponent.builder()
			.httpClient(client)
			.companyId(localDataRepository.getSelectedFlat()?.company?.id ?: "")
			.propertyId(localDataRepository.getSelectedFlat()?.id ?: "")
			.build()
	}

	/**
	 * This passes the same five certificate resources as profileProvider, and the two callbacks
	 * are empty lambdas, so finishing or cancelling auth triggers nothing from this module.
	 */
	@Provides
	fun authProvider(
		context: Context
	): AuthProvider {
		// The client and repository come from ResidentApp.getFullComponent() at call time, not
		// from parameters.
		return DaggerAuthComponent.builder()
			.context(context)
			.sslCertificates(
				R.raw.external,
				R.raw.gosuslugi_rsa2022,
				R.raw.login,
				R.raw.tls_external,
				R.raw.wincag2
			)
			.onAuthComplete {

			}
			.onAuthCancelled {

			}
			.httpClient(ResidentApp.getFullComponent().authorizedOkHttpClient()
			)
			.localRepository(
				ResidentApp.getFullComponent().localRepository
			)
			.build()
	}
}
