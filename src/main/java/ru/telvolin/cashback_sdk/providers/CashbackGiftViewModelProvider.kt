/*
 * Builds the gift chain on first request: a GraphQL client, then a streamer repository, an
 * interactor and finally the view model. The chain is kept until clearGift. Each step is built
 * only when the one before it exists, so a missing inner token leaves the whole chain null. The
 * next call then tries again.
 */
package ru.telvolin.cashback_sdk.providers

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import java.net.URI
import ru.telvolin.cashback_sdk.data.repositories.streamer.StreamerRepositoryImpl
import ru.telvolin.cashback_sdk.domain.interactors.streamer.StreamerInteractor
import ru.telvolin.cashback_sdk.domain.interactors.streamer.StreamerInteractorImpl
import ru.telvolin.cashback_sdk.domain.repositories.streamer.StreamerRepository
import ru.telvolin.cashback_sdk.presentation.viewModels.GiftViewModel

internal object CashbackGiftViewModelProvider {

    private var giftViewModel: GiftViewModel? = null
    private var streamerInteractor: StreamerInteractor? = null
    private var streamerRepository: StreamerRepository? = null
    private var apolloClient: ApolloClient? = null

    fun getGiftViewModel(context: Context): GiftViewModel? {
        // The chain is rebuilt only while no view model is cached.
        if (giftViewModel == null) {

            apolloClient = provideApolloClient(context)
            streamerRepository = apolloClient?.let { StreamerRepositoryImpl(it, context) }
            streamerInteractor = streamerRepository?.let { StreamerInteractorImpl(it) }
            giftViewModel = streamerInteractor?.let { GiftViewModel(it) }
        }
        return giftViewModel
    }

    /**
     * Returns the cached model without building one. It is null before getGiftViewModel succeeds
     * and after clearGift.
     */
    val savedGiftViewModel: GiftViewModel?
        get() = giftViewModel

    private fun provideApolloClient(context: Context): ApolloClient? {
        val standUrlGetter = CashbackAppProvider.standUrlGetter(context)
        // The URL is read once here for the server address, while the getter itself is also handed
        // on to the client provider.
        val streamerMainUrl = standUrlGetter()
        val token = CashbackNetworkProvider.ensureInnerTokenRepository()
        return if (token != null) {
            CashbackApolloClientProvider.provideApolloClient(
                CashbackAppProvider.standVersionGetter,
                standUrlGetter,
                token,
                context
            )
                .newBuilder()
                .serverUrl(URI("$streamerMainUrl/streamer-service/graph").normalize().toString())
                .build()
        } else {
            null
        }
    }

    fun clearGift() {
        // Only the view model is dropped. The client, repository and interactor stay until the
        // next getGiftViewModel call replaces them.
        giftViewModel = null
    }
}
