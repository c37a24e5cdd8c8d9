/*
 * Drives the service root screen: onStart publishes the saved accounts, and a tapped item either
 * opens an empty phone or bill input screen or looks up services for the item's phone or bill,
 * then routes by how many services come back. Lookups subscribe on the io scheduler and are
 * observed on the main thread. They toggle inProgress around each request, and their subscriptions
 * are handed to untilCleared. Non-fatal failures are reported to analytics and emitted through
 * error, while fatal ones jump to the result screen. Navigation goes through the SDK's shared
 * router instance, not through observable state.
 */
package ru.telvolin.paysdk.presentation.service

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.service.model.AccountVHType
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix

internal class ServiceRootFragmentViewModelImpl(
    private val serviceAccountUseCase: ServiceAccountUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : PaySdkBaseViewModel(), ServiceRootFragmentViewModel {

    /**
     * Set true when a lookup is subscribed and false in doFinally, so it is reset after success,
     * error or disposal alike.
     */
    override val inProgress = SingleLiveEvent<Boolean>()
    /**
     * Carries either the payError of a non-fatal PaySdkException or an unknown error built when a
     * lookup returns no services.
     */
    override val error = SingleLiveEvent<ErrorDomainModel>()
    /**
     * Filled only by onStart, with whatever getAccounts returns.
     */
    override val accountData = SingleLiveEvent<List<ServiceAccountVHData>>()

    /**
     * ACCOUNT items start a lookup, and one with neither phone nor bill does nothing. PHONE and
     * BILL items call cleanServiceParams before opening blank input screens. Any other type is
     * ignored.
     */
    override fun onClickedAccount(item: ServiceAccountVHData) {
        when (item.type) {
            AccountVHType.ACCOUNT -> {
                // An account with both phone and bill set is looked up by phone only, so a
                // single lookup runs and navigates on its result.
                if (!item.phone.isNullOrEmpty()) {
                    getPhoneService(item.phone)
                } else if (!item.bill.isNullOrEmpty()) {
                    getBillService(item.bill)
                }
            }
            AccountVHType.PHONE -> {
                simpleServicesUseCase.cleanServiceParams()
                ru.telvolin.paysdk.MTSPaySdkUI.instance.navigationRouter.showInputPhoneFragment()
            }
            AccountVHType.BILL -> {
                simpleServicesUseCase.cleanServiceParams()
                ru.telvolin.paysdk.MTSPaySdkUI.instance.navigationRouter.showInputBillFragment()
            }
            else -> {
            }
        }
    }

    /**
     * Queries services keyed "phone" and routes by the result count. Two or more store the cleaned
     * phone and open the phone input screen. Exactly one is stored as the chosen service and goes
     * straight to the pay screen. Zero posts an unknown error. For example, 3 services lead to the
     * input screen and 1 leads to the pay screen.
     */
    private fun getPhoneService(phone: String) {
        untilCleared(
            simpleServicesUseCase.getSimpleServices(mapOf("phone" to phone))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgress.value = true }
                .doFinally { inProgress.value = false }
                .paySdkSubscribeEx({ services ->
                        if (services.services.size > 1) {
                            // cleanPhonePrefix is applied only to what is stored; the query above
                            // used the phone as given.
                            simpleServicesUseCase.setPressedPhone(cleanPhonePrefix(phone))
                            ru.telvolin.paysdk.MTSPaySdkUI.instance.navigationRouter.showInputPhoneFragment()
                        } else if (services.services.size == 1) {
                            simpleServicesUseCase.setChoosedPhoneService(
                                services.services[0], cleanPhonePrefix(phone), false
                            )
                            ru.telvolin.paysdk.MTSPaySdkUI.instance.navigationRouter.showPayFragment()
                        } else {
                            error.value = ErrorDomainModel.buildUnknownError()
                        }
                    }) { paySdkException ->
                    showError(paySdkException)
                }
        )
    }

    /**
     * Same flow as getPhoneService but keyed "bill", and the bill is stored unchanged, with no
     * prefix cleaning.
     */
    private fun getBillService(bill: String) {
        untilCleared(
            simpleServicesUseCase.getSimpleServices(mapOf("bill" to bill))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgress.value = true }
                .doFinally { inProgress.value = false }
                .paySdkSubscribeEx({ services ->
                        when {
                            services.services.size > 1 -> {
                                simpleServicesUseCase.setPressedBill(bill)
                                ru.telvolin.paysdk.MTSPaySdkUI.instance.navigationRouter.showInputBillFragment()
                            }
                            services.services.size == 1 -> {
                                simpleServicesUseCase.setChoosedBillService(
                                    services.services[0], bill, false
                                )
                                ru.telvolin.paysdk.MTSPaySdkUI.instance.navigationRouter.showPayFragment()
                            }
                            else -> {
                                error.value = ErrorDomainModel.buildUnknownError()
                            }
                        }
                }, { paySdkException ->
                    showError(paySdkException)
                })
        )
    }

    /**
     * Fatal errors skip both analytics and the error event and go straight to the result screen.
     * Others are logged via onErrorStep1 with their message, then posted to error.
     */
    private fun showError(paySdkException: PaySdkException) {
        if (paySdkException.payError.errorIsFatal) {
            showFatalError()
        } else {
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            error.value = paySdkException.payError
        }
    }

    private fun showFatalError() {
        ru.telvolin.paysdk.MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }

    /**
     * Only records the close event; it neither navigates nor cancels a running lookup.
     */
    override fun onBackPressed() {
        analyticsUseCase.onButtonCloseSDKStep1()
    }

    /**
     * Runs synchronously on the calling thread and re-emits the account list on every start.
     */
    override fun onStart() {
        accountData.value = serviceAccountUseCase.getAccounts()
    }
}
