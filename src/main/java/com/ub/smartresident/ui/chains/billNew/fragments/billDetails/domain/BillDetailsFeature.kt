/*
 * Loads one invoice and shows it as a header row followed by one row per detail line, and runs the
 * payment flow when the user taps pay. Events enter through handleEvent: Update goes through
 * reload to getPagingList, which publishes state, and OnClickPay starts the chain getPaymentType,
 * getBillDetails, getPayData, and getIdToken when web SSO is used. Each step runs on
 * Dispatchers.IO and wraps its repository call in runCatching. Failures on the pay path come back
 * only as single actions, never as state. The invoice is fetched again on pay, so both paths read
 * the bill id from `arg`.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain

import com.ub.smartresident.backend.models.answer.InvoiceInfo
import com.ub.smartresident.backend.models.answer.InvoiceStatus
import com.ub.smartresident.backend.models.query.RequestPaySession
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsArgument
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.data.BillDetailData
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.data.BillDetailsHeaderData
import com.ub.smartresident.ui.errors.ErrorData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.models.ResultDataModel

/**
 * Starts in Idle; nothing is fetched until an Update event or an explicit reload call.
 */
class BillDetailsFeature @Inject constructor(
    private val mapper: BillDetailsMapper,
    private val localRepository: LocalDataRepository,
    private val remoteDataRepository: RemoteDataRepository
) : Feature<UiEvent, BillDetailsUiState, SingleAction>(
    BillDetailsUiState.Idle
) {

    private suspend fun getPagingList() {
        withContext(Dispatchers.IO) {
            val result = runCatching {
                // The cast sits inside runCatching, so an argument of another type ends up in the
                // failure branch below rather than crashing.
                remoteDataRepository.getInvoiceInfo((arg as BillDetailsArgument).billId)
            }
            // If the call throws, a toast is shown and the pay button is hidden.
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                when (val model = result.getOrThrow()) {
                    is ResultDataModel.Success -> {
                        val info = model.data
                        // The button stays visible for every status except PAID; an ON_AUDIT
                        // invoice also gets SetOnAudit below.
                        sendSingleAction(BillDetailsAction.ShowPayButton(info.status != InvoiceStatus.PAID))
                        // The header always comes first, so the list holds one more row than there
                        // are details; for example, 3 details give 4 rows and none give just the
                        // header.
                        val billList = listOf(BillDetailsHeaderData(info)).plus(
                            info.details.map { item ->
                                BillDetailData(item)
                            }
                        )
                        setState(BillDetailsUiState.Update(billList))
                        if (info.status == InvoiceStatus.ON_AUDIT) {
                            sendSingleAction(BillDetailsAction.SetOnAudit)
                        }
                    }
                    is ResultDataModel.Error -> {
                        // The error row carries the Update event, so a retry from that row runs
                        // reload again.
                        setState(
                            BillDetailsUiState.Update(
                                listOf(ErrorData(model.type, BillDetailsUiEvent.Update))
                            )
                        )
                        sendSingleAction(BillDetailsAction.ShowPayButton(false))
                    }
                }
            }
            if (result.isFailure) {
                sendSingleAction(BillDetailsAction.ShowToast("Нет интернет соединения"))
                sendSingleAction(BillDetailsAction.ShowPayButton(false))
            }
        }
    }

    /**
     * Events that are not bill-details events are ignored.
     */
    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is BillDetailsUiEvent.Update -> reload()
            is BillDetailsUiEvent.OnClickDetails -> sendSingleAction(
                BillDetailsAction.OnClickDetails(event.billDetail)
            )
            is BillDetailsUiEvent.OnClickPay -> getPaymentType()
            else -> {}
        }
    }

    /**
     * Reads feature toggles to decide whether the pay session needs an id token; a missing
     * AUTH_TYPE or any other value than WEB_SSO means no token.
     */
    private suspend fun getPaymentType() {
        withContext(Dispatchers.IO) {
            val result = runCatching {
                remoteDataRepository.getFeatureToggle()
            }
            if (result.isSuccess) {
                val featureList = result.getOrThrow()
                // If several entries share this name, the first wins; without one, no action is
                // sent at all.
                val paymentVersion = featureList.firstOrNull { it.featureName == "PAYMENT_VERSION" }
                if (paymentVersion != null) {
                    // Every payment version currently takes the same path
                    when (paymentVersion.value) {
                        "V1" -> getBillDetails(
                            featureList.firstOrNull { it.featureName == "AUTH_TYPE" }?.value == "WEB_SSO"
                        )
                        "V2" -> getBillDetails(
                            featureList.firstOrNull { it.featureName == "AUTH_TYPE" }?.value == "WEB_SSO"
                        )
                        else -> getBillDetails(
                            featureList.firstOrNull { it.featureName == "AUTH_TYPE" }?.value == "WEB_SSO"
                        )
                    }
                }
            } else {
                // If the toggles cannot be loaded, the flow falls back to web SSO.
                getBillDetails(true)
            }
        }
    }

    /**
     * Refetches the invoice so payment uses its current amount and id; an Error result shows the
     * same toast as a thrown call.
     */
    private suspend fun getBillDetails(useWebSso: Boolean) {
        withContext(Dispatchers.IO) {
            val result = runCatching {
                remoteDataRepository.getInvoiceInfo((arg as BillDetailsArgument).billId)
            }
            if (result.isSuccess) {
                when (val model = result.getOrThrow()) {
                    is ResultDataModel.Success -> {
                        getPayData(model.data, useWebSso)
                    }
                    is ResultDataModel.Error -> {
                        sendSingleAction(BillDetailsAction.ShowToast("Нет интернет соединения"))
                    }
                }
            }
            if (result.isFailure) {
                sendSingleAction(BillDetailsAction.ShowToast("Нет интернет соединения"))
            }
        }
    }

    /**
     * Builds the pay session request from the selected flat's account and the invoice's amount and
     * id.
     */
    private suspend fun getPayData(invoiceInfo: InvoiceInfo, useWebSso: Boolean) {
        withContext(Dispatchers.IO) {
            val result = runCatching {
                val selectedFlat = localRepository.getSelectedFlat()
                // With no selected flat, the account is sent as null.
                val clientAccount = selectedFlat?.clientAccount
                remoteDataRepository.getPaySession(
                    RequestPaySession(
                        clientAccount,
                        invoiceInfo.amount,
                        "643",
                        invoiceInfo.id
                    )
                )
            }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                // A null sessionId becomes an empty string on both branches.
                if (useWebSso) {
                    getIdToken(data.sessionId ?: "")
                } else {
                    sendSingleAction(
                        BillDetailsAction.OpenPaySdk(
                            data.sessionId ?: "",
                            ""
                        )
                    )
                }
            }
            if (result.isFailure) {
                sendSingleAction(BillDetailsAction.ShowToast("Нет интернет соединения"))
            }
        }
    }

    /**
     * Only reached on the web SSO path, after a pay session was created.
     */
    private suspend fun getIdToken(sessionId: String) {
        withContext(Dispatchers.IO) {
            val result = runCatching {
                remoteDataRepository.getIdToken()
            }
            if (result.isSuccess) {
                sendSingleAction(
                    BillDetailsAction.OpenPaySdk(
                        sessionId,
                        result.getOrThrow().idToken ?: ""
                    )
                )
            }
            // A failed token call still opens the pay SDK, with an empty token.
            if (result.isFailure) {
                sendSingleAction(
                    BillDetailsAction.OpenPaySdk(
                        sessionId,
                        ""
                    )
                )
            }
        }
    }

    /**
     * Only reloads the invoice list; it does not touch the payment chain.
     */
    override suspend fun reload() {
        getPagingList()
    }

}
