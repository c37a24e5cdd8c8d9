/*
 * Backs the auto-payment screen. onStart loads the available auto-payment variants and the
 * selected one. Edited form values are held in private properties, and whether saving is allowed
 * is recomputed after each real change. The selected params decide whether balance rules or
 * schedule rules check the form. Saving copies the edits into the selected params and stores them.
 * It then either registers the auto-payment in the background before opening the result screen, or
 * navigates back. Most user actions also report an analytics event tagged with
 * isRegisterAfterResultScreen().
 */
package ru.telvolin.paysdk.presentation.autopayment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Calendar
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/**
 * Screen state goes out through SingleLiveEvent fields that the fragment observes. Edited values
 * stay only in the private properties below until save copies them into the params.
 */
internal class AutoPaymentFragmentViewModelImpl(
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : PaySdkBaseViewModel(), AutoPaymentFragmentViewModel {

    override val availableAutoPayments = SingleLiveEvent<List<AutoPaymentParams>>()
    override val autoPaymentFragmentMessage = SingleLiveEvent<AutoPaymentFragmentMessage>()
    override val currentAutoPayment = SingleLiveEvent<AutoPaymentParams>()
    override val initialCalendar = SingleLiveEvent<Calendar>()
    override val saveAvailable = SingleLiveEvent<Boolean>()
    override val currentTabPosition = SingleLiveEvent<Int>()
    override val inProgress = SingleLiveEvent<Boolean>()
    override val resultPay = SingleLiveEvent<MTSPayResultMessage>()

    /**
     * Amounts start at zero and the schedule date at the current moment, so the first validation
     * judges these defaults until the view reports real input.
     */
    private var currentBalanceThresholdAmount: BigDecimal = BigDecimal(BigInteger.ZERO)
    private var currentBalanceAmount: BigDecimal = BigDecimal(BigInteger.ZERO)
    private var currentBalanceAmountLimit: BigDecimal = BigDecimal(BigInteger.ZERO)
    private var currentScheduleDate: Calendar? = Calendar.getInstance()
    private var currentScheduleAmount: BigDecimal = BigDecimal(BigInteger.ZERO)

    /**
     * Each on...Changed handler ignores a value equal to the stored one, so repeated view
     * callbacks do not re-run validation. For BigDecimal, equality includes scale, so going from
     * 1.0 to 1.00 still counts as a change.
     */
    override fun onScheduleDateChanged(date: Calendar?) {
        if (currentScheduleDate == date) return
        currentScheduleDate = date
        updateSaveAvailable()
    }

    override fun onScheduleAmountChanged(amount: BigDecimal) {
        if (currentScheduleAmount == amount) return
        currentScheduleAmount = amount
        updateSaveAvailable()
    }

    override fun onBalanceThresholdChanged(balanceThreshold: BigDecimal) {
        if (currentBalanceThresholdAmount == balanceThreshold) return
        currentBalanceThresholdAmount = balanceThreshold
        updateSaveAvailable()
    }

    override fun onBalanceAmountChanged(amount: BigDecimal) {
        if (currentBalanceAmount == amount) return
        currentBalanceAmount = amount
        updateSaveAvailable()
    }

    override fun onBalanceAmountLimitChanged(amountLimit: BigDecimal) {
        if (currentBalanceAmountLimit == amountLimit) return
        currentBalanceAmountLimit = amountLimit
        updateSaveAvailable()
    }

    /**
     * Does nothing while currentAutoPayment is empty, so edits made before onStart or a tab
     * selection leave saveAvailable untouched.
     */
    private fun updateSaveAvailable() {
        currentAutoPayment.value?.let { autoPaymentParams ->
            when (autoPaymentParams) {
                is AutoPaymentParams.Balance -> {
                    checkBalanceSaveAvailable()
                }
                is AutoPaymentParams.Schedule -> {
                    checkScheduleSaveAvailable()
                }
            }
        }
    }

    /**
     * Only the amount and the limit are validated; the threshold is stored but takes no part in
     * this check.
     */
    private fun checkBalanceSaveAvailable() {
        saveAvailable.value =
            autoPaymentUseCase.isCorrectBalanceParams(currentBalanceAmount, currentBalanceAmountLimit)
    }

    private fun checkScheduleSaveAvailable() {
        saveAvailable.value =
            autoPaymentUseCase.isCorrectScheduleParams(currentScheduleAmount, currentScheduleDate)
    }

    /**
     * The type of the selected params decides which stored values are written into it. A schedule
     * is written only when a date is set.
     */
    override fun onButtonSaveClicked() {
        currentAutoPayment.value?.let { autoPaymentParams ->
            when (autoPaymentParams) {
                is AutoPaymentParams.Balance -> {
                    autoPaymentParams.balanceThreshold = currentBalanceThresholdAmount
                    autoPaymentParams.amount = currentBalanceAmount
                    autoPaymentParams.amountMaxLimit = currentBalanceAmountLimit
                    // The analytics event is sent before the params are stored and before
                    // navigation or registration starts.
                    analyticsUseCase.onTapSaveAPBalance(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                }
                is AutoPaymentParams.Schedule -> {
                    currentScheduleDate?.let {
                        autoPaymentParams.amount = currentScheduleAmount
                        autoPaymentParams.nextPaymentDate = it
                        autoPaymentParams.isAmountChanged = true
                        analyticsUseCase.onTapSaveAPSchedule(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                    }
                }
            }
            // The params object was changed in place above and is stored here whichever branch
            // ran.
            autoPaymentUseCase.saveCurrentAutoPaymentParams(autoPaymentParams)
            // In the register-after-result flow, saving also registers the auto-payment; otherwise
            // it only returns to the previous screen.
            if(autoPaymentRegisterUseCase.isRegisterAfterResultScreen()){
                registerAutoPayment()
            } else {
                onBack()
            }
        }
    }

    private fun registerAutoPayment() {
        // Called before subscribing, so it is already in effect when doFinally opens the result
        // screen.
        autoPaymentRegisterUseCase.setReturnToResult()
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // progress flag and the result are updated.
        val disposable = autoPaymentRegisterUseCase.registerAutoPayment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
            }
            .doFinally {
                inProgress.value = false
                MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
            }
            .paySdkSubscribeEx(
                {
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
                },
                {
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
                })
        untilCleared(disposable)
    }

    private fun showError(paySdkException: PaySdkException) {
        if (paySdkException.payError.errorIsFatal) {
            showFatalError()
        } else {
            autoPaymentRegisterUseCase.setReturnToResult()
            MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
        }
    }

    private fun showFatalError() {
        MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
    }

    /**
     * Back leads to the result screen in the register-after-result flow and to the pay screen
     * otherwise.
     */
    private fun onBack() {
        if(autoPaymentRegisterUseCase.isRegisterAfterResultScreen()){
            MTSPaySdkUI.getInstance().navigationRouter.showResultPayScreen()
        } else {
            MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
        }
    }

    override fun onBackClicked() {
        analyticsUseCase.onButtonBackAP(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
        onBack()
    }

    /**
     * Cancel reports an event for the current tab and then leaves like back. Unsaved edits are
     * dropped because they were never copied into the params.
     */
    override fun onCancelClicked() {
        currentAutoPayment.value?.let { autoPaymentParams ->
            when (autoPaymentParams) {
                is AutoPaymentParams.Balance -> {
                    analyticsUseCase.onTapCancelAPBalance(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                }
                is AutoPaymentParams.Schedule -> {
                    analyticsUseCase.onTapCancelAPSchedule(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                }
            }
        }
        onBack()
    }

    override fun onBalanceThresholdHelpClicked() {
        analyticsUseCase.onTapInfoBalanceThreshold(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    override fun onBalanceLimitHelpClicked() {
        analyticsUseCase.onTapInfoBalanceLimit(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }

    /**
     * The date picker is seeded from the use case every time, not from the schedule date already
     * chosen.
     */
    override fun onCalendarImageClicked() {
        initialCalendar.value = autoPaymentUseCase.getInitialDate()
    }

    /**
     * The position indexes availableAutoPayments directly. Re-selecting the current tab returns
     * early, so no analytics event fires and validation is not repeated. Switching, for example,
     * from balance to schedule re-checks the form with the schedule values already stored here.
     */
    override fun onTabSelected(position: Int) {
        if (currentTabPosition.value == position) return
        currentTabPosition.value = position
        availableAutoPayments.value?.get(position)?.let { autoPaymentParams ->
            currentAutoPayment.value = autoPaymentParams
            when (autoPaymentParams) {
                is AutoPaymentParams.Balance -> {
                    analyticsUseCase.onTapBalanceTab(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                }
                is AutoPaymentParams.Schedule -> {
                    analyticsUseCase.onTapScheduleTab(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
                }
            }
            updateSaveAvailable()
        }
    }

    /**
     * The result message is published only in the register-after-result flow. The tab position is
     * the stored params' index in the available list, and validation then runs for whichever
     * params are current.
     */
    override fun onStart() {
        if(autoPaymentRegisterUseCase.isRegisterAfterResultScreen()) {
            resultPay.value = resultMessageUseCase.getResultMessage()
        }
        availableAutoPayments.value = autoPaymentUseCase.getAvailableAutoPaymentParams()
        autoPaymentFragmentMessage.value = autoPaymentUseCase.getAutoPaymentMessage()
        autoPaymentUseCase.getCurrentAutoPaymentParams()?.let { autoPaymentParams ->
            currentTabPosition.value = availableAutoPayments.value!!.indexOf(autoPaymentParams)
            currentAutoPayment.value = autoPaymentParams
        }
        updateSaveAvailable()
    }

    /**
     * This handler and the four after it only report which field the user started editing.
     */
    override fun onEditScheduleDateTap() {
        analyticsUseCase.onTapEditScheduleDate(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }
    override fun onEditScheduleAmountTap() {
        analyticsUseCase.onTapEditScheduleAmount(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }
    override fun onEditBalanceAmountTap() {
        analyticsUseCase.onTapEditBalanceAmount(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }
    override fun onEditBalanceThresholdTap() {
        analyticsUseCase.onTapEditBalanceThreshold(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }
    override fun onEditBalanceLimitTap() {
        analyticsUseCase.onTapEditBalanceLimit(autoPaymentRegisterUseCase.isRegisterAfterResultScreen())
    }
}
