/*
 * Drives the bid list screen by loading the resident's bids for the selected flat, mapping them
 * into UI state and turning UI events into one-shot actions for the view. reload resets the state
 * to Idle, fetches the list on the IO dispatcher, then consumes any push data carried in the
 * screen argument. Creating a bid either opens the bid form or, when the services list contains
 * the matching provider, configures the support chat SDK and opens the chat instead. Load errors
 * become a single error item whose retry event triggers reload again.
 */
package com.ub.smartresident.ui.main.bidNew.domain

import com.google.gson.Gson
import com.ub.smartresident.models.push.IssuePayload
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.bidNew.BidArgument
import com.ub.smartresident.ui.main.bidNew.data.BidNoConfirmedData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.support_chat.publicapi.FaqUrl
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.vdome.core.models.ResultDataModel

class BidFeature @Inject constructor(
    private val bidMapper: BidMapper,
    private val localRepository: LocalDataRepository,
    private val remoteDataRepository: RemoteDataRepository,
    private val intercomRepository: IntercomRepository,
) : Feature<BidUiEvent, BidUiState, SingleAction>(BidUiState.Idle) {

    /**
     * Requires arg to be a BidArgument, because any other type makes the cast below throw. The
     * flat id is read before the state is reset, so the load targets the flat selected at this
     * moment.
     */
    override suspend fun reload() {
        val selected = localRepository.getSelectedFlatNew()

        setState(BidUiState.Idle)
        loadBidList(selected)

        // Push data is handled only after the list load has finished, since loadBidList suspends
        // until its IO block completes.
        val pushData = (arg as BidArgument).pushData
        pushDataReceived(pushData)
    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is BidUiEvent.Update -> reload()
            is BidUiEvent.OnOpenBidDetails -> sendSingleAction(
                BidAction.OpenBidDetails(
                    event.bidId,
                    event.bidNumber
                )
            )
            is BidUiEvent.OpenCreateBid -> {
                // If getServices throws or returns no billings list, the code falls back to the
                // ordinary bid form.
                withContext(Dispatchers.IO) {
                    val response = runCatching { remoteDataRepository.getServices() }
                    val services = response.getOrNull()?.billings

                    if (services == null) {
                        sendSingleAction(BidAction.OpenCreateBid)
                    } else {
                        // Providers with this id are served through the support chat instead of bids
                        val chatProviderId = "5e8c59dc16f54e86ac6fad4f"
                        // The chat is chosen only when a billing's provider has type company and
                        // exactly this id. A null provider never matches.
                        val chatProviders = services.filter {
                            it.provider?.type == "company" && it.provider?.id == chatProviderId
                        }
                        if (chatProviders.isEmpty())
                            sendSingleAction(BidAction.OpenCreateBid)
                        else {
                            // Runs before Setup on every chat opening, so each opening goes
                            // through the same clear-then-setup sequence.
                            SupportSdk.clearDependencies()

                            // A missing phone number gives an empty user id rather than null.
                            SupportSdk.Setup(
                                context = localRepository.context,
                                userId = UserId(localRepository.getPhoneNumber().orEmpty()),
                                idTokenProvider = object : ChatIdTokenProvider {
                                    // Errors from getIdToken are returned as a failed Result.
                                    override fun refreshToken(): Result<String> {
                                        return runCatching {
                                            remoteDataRepository.getIdToken().idToken
                                                .toString()
                                        }
                                    }
                                },
                                productId = "vdome"
                            )
                                .enableAllProductsStyleAppeals()
                                .faqUrl(FaqUrl("https://support.example/faq"))
                                .init()
                            // Sent only after init has been called on the configured SDK.
                            sendSingleAction(BidAction.OpenChat)
                        }
                    }
                }
            }
            is BidUiEvent.CallPhoneClicked -> callPhone(event.phone)
            is BidUiEvent.ChoosePhoneClicked -> choosePhone(event.item)
            is BidUiEvent.ShowDemoInstruction -> sendSingleAction(BidAction.ShowDemoInstruction)
            is BidUiEvent.AddFlatButtonClicked -> sendSingleAction(BidAction.OpenSearchFlat)
            else -> {}
        }
    }

    private suspend fun loadBidList(id: String) {
        // runCatching swallows any exception from userBidList or the mapping. In that case no
        // state or action is emitted and the screen stays Idle.
        withContext(Dispatchers.IO) {
            runCatching {
                val result =
                    remoteDataRepository.userBidList(id, 150, 0)
                main {
                    setState(
                        BidUiState.LoadComplete
                    )
                    when (result) {
                        is ResultDataModel.Success -> {
                            // A success with null items leaves the state at LoadComplete and sends
                            // no bottom-button action.
                            result.data.items?.let { items ->
                                setState(
                                    BidUiState.Update(
                                        bidMapper.map(
                                            items
                                        )
                                    )
                                )
                                sendSingleAction(BidAction.ShowBottomButton(true))
                            }
                        }
                        is ResultDataModel.Error -> {
                            // On error the bottom button is hidden and the list becomes a single
                            // ErrorData. Its retry event, Update, routes back to reload.
                            sendSingleAction(BidAction.ShowBottomButton(false))
                            setState(BidUiState.LoadComplete)
                            setState(
                                BidUiState.Update(
                                    listOf(ErrorData(result.type, BidUiEvent.Update))
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun pushDataReceived(pushData: PushData?) {
        // Setting pushData to null on the argument means a later reload skips this payload instead
        // of parsing it again.
        pushData?.let { _pushData ->
            val issue = Gson().fromJson(_pushData.payload, IssuePayload::class.java)
            (arg as BidArgument).pushData = null

            issue.issueId // TODO отобразить заявку
        }
    }


    private fun choosePhone(item: BidNoConfirmedData) {
        // Replaces the whole list with just the chosen item, its phone list opened.
        setState(BidUiState.Update(listOf(item.copy(showListPhones = true))))
    }

    private fun callPhone(phone: String?) {
        // A null phone sends nothing.
        phone?.let {
            sendSingleAction(BidAction.CallPhone(it))
        }
    }
}
