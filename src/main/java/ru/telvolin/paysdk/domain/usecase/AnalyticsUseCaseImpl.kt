package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.analytics.EventSDKAPBack
import ru.telvolin.paysdk.domain.analytics.EventSDKAPError
import ru.telvolin.paysdk.domain.analytics.EventSDKAPResultSettings
import ru.telvolin.paysdk.domain.analytics.EventSDKAPSettings
import ru.telvolin.paysdk.domain.analytics.EventSDKAPSuccess
import ru.telvolin.paysdk.domain.analytics.EventSDKAPSwitchOff
import ru.telvolin.paysdk.domain.analytics.EventSDKAPSwitchOn
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapBalance
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapBalanceAmount
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapBalanceHelpLimit
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapBalanceHelpThreshold
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapBalanceLimit
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapBalanceThreshold
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapCancelBalance
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapCancelSchedule
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapResultCreate
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapResultOpen
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapResultParams
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapSaveBalance
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapSaveSchedule
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapSchedule
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapScheduleAmount
import ru.telvolin.paysdk.domain.analytics.EventSDKAPTapScheduleDate
import ru.telvolin.paysdk.domain.analytics.EventSDKErrorPay
import ru.telvolin.paysdk.domain.analytics.EventSDKInProgress
import ru.telvolin.paysdk.domain.analytics.EventSDKInputEmailFormCheckCompleted
import ru.telvolin.paysdk.domain.analytics.EventSDKInputFormCard
import ru.telvolin.paysdk.domain.analytics.EventSDKInputFormServiceBill
import ru.telvolin.paysdk.domain.analytics.EventSDKInputFormServicePhone
import ru.telvolin.paysdk.domain.analytics.EventSDKInputSMSFormCheckCompleted
import ru.telvolin.paysdk.domain.analytics.EventSDKOpen
import ru.telvolin.paysdk.domain.analytics.EventSDKShowErrorStep1
import ru.telvolin.paysdk.domain.analytics.EventSDKShowErrorStep2
import ru.telvolin.paysdk.domain.analytics.EventSDKShowErrorStep3
import ru.telvolin.paysdk.domain.analytics.EventSDKSuccessPay
import ru.telvolin.paysdk.domain.analytics.EventSDKTabServiceTap
import ru.telvolin.paysdk.domain.analytics.EventSDKTapButtonPay
import ru.telvolin.paysdk.domain.analytics.EventSDKTapChangeService
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckCancelEmail
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckCancelNo
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckCancelSMS
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckDontSend
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckEmailChannel
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckSMSChannel
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckSaveEmail
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckSaveNo
import ru.telvolin.paysdk.domain.analytics.EventSDKTapCheckSaveSMS
import ru.telvolin.paysdk.domain.analytics.EventSDKTapExit3DSStep2
import ru.telvolin.paysdk.domain.analytics.EventSDKTapExitCheckStep2
import ru.telvolin.paysdk.domain.analytics.EventSDKTapExitStep1
import ru.telvolin.paysdk.domain.analytics.EventSDKTapExitStep2
import ru.telvolin.paysdk.domain.analytics.EventSDKTapExitStep3
import ru.telvolin.paysdk.domain.analytics.EventSDKTapPaymentTool
import ru.telvolin.paysdk.domain.analytics.EventSDKTapPreparedAmount
import ru.telvolin.paysdk.domain.analytics.EventSDKTapResultButton
import ru.telvolin.paysdk.domain.analytics.EventSDKTapService
import ru.telvolin.paysdk.domain.analytics.MTSPayEventListener
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkuikit.InputCardFormType

/**
 * Реализация связи с аналитикой.
 * Инкапсулирует в себе создание и отправку событий для аналитики.
 */
internal class AnalyticsUseCaseImpl(
    private val eventListener: MTSPayEventListener?,
    private val shareDataRepository: ShareDataRepository
) : AnalyticsUseCase {

    /** Отправить событие открытия SDK. */
    override fun sendOpenEvent() {
        // The listener is optional. When it is null, this and every other send method in the class
        // does nothing, and no event object reaches anyone.
        eventListener?.onNewEvent(
            EventSDKOpen()
        )
    }

    /** Отправить событие нажатия на кнопку смены инструмента оплаты. */
    override fun onPaymentToolTap() {
        // Tool and service names are looked up on each call, so the event reflects the shared
        // state at the time of the tap.
        eventListener?.onNewEvent(
            EventSDKTapPaymentTool(
                paymentToolLabel = getPaymentToolName(),
                serviceNameContent = getServiceName()
            )
        )
    }

    /** Отправить событие нажатия на вкладку "Услуги". */
    override fun onTabServiceTap(tabName: String) {
        // The tab name is passed through unchanged from the caller.
        eventListener?.onNewEvent(
            EventSDKTabServiceTap(
                tabNameLabel = tabName
            )
        )
    }

    /** Отправить событие ввода номера телефона на вкладке с услугами. */
    override fun onInputCompletedServicePhone() {
        eventListener?.onNewEvent(
            EventSDKInputFormServicePhone()
        )
    }

    /** Отправить событие ввода номера счёта на вкладке с услугами. */
    override fun onInputCompletedServiceBill() {
        eventListener?.onNewEvent(
            EventSDKInputFormServiceBill()
        )
    }

    /** Отправить событие тапа на услугу. */
    override fun onServiceTap(serviceName: String) {
        // This service name comes from the caller, not from shared data, unlike the events that
        // use getServiceName.
        eventListener?.onNewEvent(
            EventSDKTapService(
                serviceNameLabel = serviceName
            )
        )
    }

    /**  Отправить событие нажатия на предустановленную сумму. */
    override fun onPreparedAmountTap(amount: String) {
        // The amount is forwarded exactly as the caller formatted it, with no parsing or
        // validation.
        eventListener?.onNewEvent(
            EventSDKTapPreparedAmount(
                amount = amount,
                paymentToolContext = getPaymentToolName(),
                serviceNameContent = getServiceName()
            )
        )
    }

    /**  Отправить событие нажатия на кнопку "Оплатить". */
    override fun onButtonPayTap() {
        eventListener?.onNewEvent(
            EventSDKTapButtonPay(
                paymentToolContext = getPaymentToolName(),
                serviceNameContent = getServiceName()
            )
        )
    }

    /**  Отправить событие об удачной оплате. */
    override fun onPaySuccess() {
        eventListener?.onNewEvent(
            EventSDKSuccessPay(
                paymentToolContext = getPaymentToolName(),
                serviceNameContent = getServiceName()
            )
        )
    }

    /**  Отправить событие об ошибке при оплате. */
    override fun onPayError() {
        eventListener?.onNewEvent(
            EventSDKErrorPay(
                paymentToolContext = getPaymentToolName(),
                serviceNameContent = getServiceName()
            )
        )
    }

    /**  Отправить событие о включении автоплатежей. */
    override fun onAPSwitchOn() {
        eventListener?.onNewEvent(
            EventSDKAPSwitchOn()
        )
    }

    /**  Отправить событие о выключении автоплатежей. */
    override fun onAPSwitchOff() {
        eventListener?.onNewEvent(
            EventSDKAPSwitchOff()
        )
    }

    /**  Отправить событие нажатия на настройки автоплатежей на первом шаге. */
    override fun onButtonAPSettings() {
        eventListener?.onNewEvent(
            EventSDKAPSettings()
        )
    }

    /** Отправить событие нажатия на настройки автоплатежей на экране результата. */
    override fun onButtonAPResultSettings() {
        eventListener?.onNewEvent(
            EventSDKAPResultSettings()
        )
    }

    /** Отправить событие нажатия на кнопку на экране результата. */
    override fun onTapResultButton(buttonType: ButtonType) {
        // This when covers every ButtonType without an else branch. Adding a constant fails to
        // compile until it is given a name or null here.
        val buttonName = when (buttonType) {
            // These Russian labels are the buttonName values the listener receives, so editing the
            // text changes the reported data.
            ButtonType.REPEAT -> "повторить"
            ButtonType.NEW_PAY -> "пополнить другой счёт"
            ButtonType.CALL_SUPPORT -> "написать в поддержку"
            ButtonType.CHECK -> null
            ButtonType.AUTO_PAY_SETTINGS -> null
            ButtonType.AUTO_PAY_OPEN_ACTION -> null
            ButtonType.REPEAT_AUTO_PAYMENT -> null
            ButtonType.COPY_ERROR -> "скопировать подробности"
        }
        // A null name means the tap is not reported at all. CHECK, AUTO_PAY_SETTINGS,
        // AUTO_PAY_OPEN_ACTION and REPEAT_AUTO_PAYMENT never produce an EventSDKTapResultButton.
        buttonName?.let {
            eventListener?.onNewEvent(
                EventSDKTapResultButton(
                    buttonLabel = it
                )
            )
        }
    }

    /** Отправить событие ввода на форме ввода данных карты на экране оплаты. */
    override fun onInputCardFormChanged(inputCardFormType: InputCardFormType) {
        // This when covers every InputCardFormType without an else branch. A new field type must
        // get a label here before the code compiles.
        val inputField = when (inputCardFormType) {
            InputCardFormType.CARD -> "номер карты"
            InputCardFormType.DATE -> "дата"
            InputCardFormType.CVC -> "код"
        }
        // The service name may be null here. The card form event is still sent in that case.
        eventListener?.onNewEvent(
            EventSDKInputFormCard(
                formName = inputField,
                serviceNameContent = getServiceName()
            )
        )
    }

    /**
     * Отправить событие выбора канала получения чека "Email".
     */
    override fun onTapCheckEmailChannel() {
        // This event and the other receipt-channel events carry no fields, only their type.
        eventListener?.onNewEvent(EventSDKTapCheckEmailChannel())
    }

    /**
     * Отправить событие выбора канала получения чека "SMS".
     */
    override fun onTapCheckSMSChannel() {
        eventListener?.onNewEvent(EventSDKTapCheckSMSChannel())
    }

    /**
     * Отправить событие выбора канала получения чека "Больше не отправлять".
     */
    override fun onTapCheckDontSend() {
        eventListener?.onNewEvent(EventSDKTapCheckDontSend())
    }

    /**
     * Отправить событие ввода email при отправке чека.
     */
    override fun onInputEmailFormCheckCompleted() {
        eventListener?.onNewEvent(EventSDKInputEmailFormCheckCompleted())
    }

    /**
     * Отправить событие ввода телефона при отправке чека.
     */
    override fun onInputPhoneFormCheckCompleted() {
        eventListener?.onNewEvent(EventSDKInputSMSFormCheckCompleted())
    }

    /**
     * Отправить событие нажатия сохранить на форме ввода Email для отправки чека.
     */
    override fun onButtonSaveCheckEmailTap() {
        eventListener?.onNewEvent(EventSDKTapCheckSaveEmail())
    }

    /**
     * Отправить событие нажатия сохранить на форме ввода номера телефона для отпраки чека.
     */
    override fun onButtonSaveCheckSMSTap() {
        eventListener?.onNewEvent(EventSDKTapCheckSaveSMS())
    }

    /**
     * Отправить событие нажатия сохранить для варианта "Больше не отправлять".
     */
    override fun onButtonSaveCheckDontTap() {
        eventListener?.onNewEvent(EventSDKTapCheckSaveNo())
    }

    /**
     * Отправить событие нажатия "Отменить" на попаппе сохранения Email для отправки чека.
     */
    override fun onButtonCancelCheckEmailTap() {
        eventListener?.onNewEvent(EventSDKTapCheckCancelEmail())
    }

    /**
     * Отправить событие нажатия "Отменить" на попаппе сохранения номера телефона для отправки чека.
     */
    override fun onButtonCancelCheckSMSTap() {
        eventListener?.onNewEvent(EventSDKTapCheckCancelSMS())
    }

    /**
     * Отправить событие нажатия "Отменить" на попаппе сохранения "Больше не отправлять".
     */
    override fun onButtonCancelCheckDontTap() {
        eventListener?.onNewEvent(EventSDKTapCheckCancelNo())
    }

    /**
     * Отправить событие об закрытии SDK на первом шаге.
     */
    override fun onButtonCloseSDKStep1() {
        // The close events for each step are separate types with no payload. The step is known
        // only from the type.
        eventListener?.onNewEvent(EventSDKTapExitStep1())
    }

    /**
     * Отправить событие об закрытии SDK на втором шаге на экране оплаты.
     */
    override fun onButtonCloseSDKStep2() {
        eventListener?.onNewEvent(EventSDKTapExitStep2())
    }

    /**
     * Отправить событие об закрытии SDK на втором шаге на экране выбора канала получения чека.
     */
    override fun onButtonCloseSDKCheckStep2() {
        eventListener?.onNewEvent(EventSDKTapExitCheckStep2())
    }

    /**
     * Отправить событие об закрытии 3DS на втором шаге.
     */
    override fun onButtonCloseSDK3DSStep2() {
        // This event type is distinct from the plain step 2 exit, so closing 3DS is reported
        // separately from closing the payment screen.
        eventListener?.onNewEvent(EventSDKTapExit3DSStep2())
    }

    /**
     * Отправить событие об закрытии SDK на третьем шаге.
     */
    override fun onButtonCloseSDKStep3() {
        eventListener?.onNewEvent(EventSDKTapExitStep3())
    }

    /** Отправить событие изменения услуги. */
    override fun onChangeServiceClicked() {
        // The single constructor argument is the possibly-null service name from shared data.
        eventListener?.onNewEvent(
            EventSDKTapChangeService(getServiceName())
        )
    }

    /** Отправить событие о том, что оплата находится в процессе. */
    override fun onPayInProgress() {
        // This event carries the same tool and service fields as the pay success and pay error
        // events, so all three can be matched against each other.
        eventListener?.onNewEvent(
            EventSDKInProgress(
                paymentToolContext = getPaymentToolName(),
                serviceNameContent = getServiceName()
            )
        )
    }

    /** Отправить событие о нажатии на кнопку "Назад" на экране настроек авто-платежей. */
    override fun onButtonBackAP(afterPay: Boolean) {
        // The afterPay flag is forwarded unchanged. Every autopayment settings event below takes
        // it the same way, so the listener receives it on each one.
        eventListener?.onNewEvent(EventSDKAPBack(afterPay))
    }

    /** Отправить событие о нажатии на вкладку "По расписанию". */
    override fun onTapScheduleTab(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapSchedule(afterPay))
    }

    /** Отправить событие о нажатии на вкладку "По балансу". */
    override fun onTapBalanceTab(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapBalance(afterPay))
    }

    /** Отправить событие о нажатии на поле "День списания" для редактирования. */
    override fun onTapEditScheduleDate(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapScheduleDate(afterPay))
    }

    /** Отправить событие о нажатии на поле "Сумма списания" для редактирования.
     * Вкладка "По расписанию". */
    override fun onTapEditScheduleAmount(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapScheduleAmount(afterPay))
    }

    /** Отправить событие о нажатии на поле "Сумма пополнения" для редактирования.
     * Вкладка "По балансу". */
    override fun onTapEditBalanceAmount(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapBalanceAmount(afterPay))
    }

    /** Отправить событие о нажатии на поле "Порог снижения баланса" для редактирования.
     * Вкладка "По балансу". */
    override fun onTapEditBalanceThreshold(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapBalanceThreshold(afterPay))
    }

    /** Отправить событие о нажатии на поле "Лимит пополнения" для редактирования.
     * Вкладка "По балансу". */
    override fun onTapEditBalanceLimit(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapBalanceLimit(afterPay))
    }

    /** Отправить событие о нажатии на кнопку (?) возле
     * параметра "Порог снижения баланса".
     * Вкладка "По балансу". */
    override fun onTapInfoBalanceThreshold(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapBalanceHelpThreshold(afterPay))
    }

    /** Отправить событие о нажатии на кнопку (?) возле
     * параметра "Лимит пополнения".
     * Вкладка "По балансу". */
    override fun onTapInfoBalanceLimit(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapBalanceHelpLimit(afterPay))
    }

    /** Отправить событие о нажатии на кнопку "Сохранить" в параметрах
     * списания.
     * Вкладка "По расписанию". */
    override fun onTapSaveAPSchedule(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapSaveSchedule(afterPay))
    }

    /** Отправить событие о нажатии на кнопку "Сохранить" в параметрах
     * списания.
     * Вкладка "По балансу". */
    override fun onTapSaveAPBalance(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapSaveBalance(afterPay))
    }

    /** Отправить событие о нажатии на кнопку "Отменить" в параметрах
     * списания.
     * Вкладка "По расписанию". */
    override fun onTapCancelAPSchedule(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapCancelSchedule(afterPay))
    }

    /** Отправить событие о нажатии на кнопку "Отменить" в параметрах
     * списания.
     * Вкладка "По балансу". */
    override fun onTapCancelAPBalance(afterPay: Boolean) {
        eventListener?.onNewEvent(EventSDKAPTapCancelBalance(afterPay))
    }

    /** Отправить событие о нажатии на кнопку "Изменить"
     * на экране результата. */
    override fun onTapChangeAPResult() {
        // The event sent here is EventSDKAPTapResultCreate.
        eventListener?.onNewEvent(EventSDKAPTapResultCreate())
    }

    /** Отправить событие о нажатии на блок с параметрами
     * на экране результата. */
    override fun onTapParamsAPResult() {
        eventListener?.onNewEvent(EventSDKAPTapResultParams())
    }

    /** Отправить событие о нажатии на блок с данными последнего
     * платежа на экране результата. */
    override fun onTapOpenAPResult() {
        eventListener?.onNewEvent(EventSDKAPTapResultOpen())
    }

    /** Отправить событие об удачном создании авто-платежа. */
    override fun onAPSuccess() {
        eventListener?.onNewEvent(EventSDKAPSuccess())
    }

    /** Отправить событие о слуении ошибки при создании авто-платежа. */
    override fun onAPError() {
        eventListener?.onNewEvent(EventSDKAPError())
    }

    /** Отправить событие о том, что на экранне был показан попап "Ошибка". Шаг 1. */
    override fun onErrorStep1(error: String) {
        // The error text is sent as given, together with the current service name, which may be
        // null.
        eventListener?.onNewEvent(EventSDKShowErrorStep1(error, getServiceName()))
    }

    /** Отправить событие о том, что на экранне был показан попап "Ошибка". Шаг 2. */
    override fun onErrorStep2(error: String) {
        // This has the same shape as step 1. The event type and its buttonLocation tell the
        // steps apart.
        eventListener?.onNewEvent(EventSDKShowErrorStep2(error, getServiceName()))
    }

    /** Отправить событие о том, что на экранне был показан попап "Ошибка". Шаг 3. */
    override fun onErrorStep3(error: String) {
        // This has the same shape as steps 1 and 2. The event type and its buttonLocation tell
        // the steps apart.
        eventListener?.onNewEvent(EventSDKShowErrorStep3(error, getServiceName()))
    }

    /** Получить тип текущего платежного инструмента. */
    private fun getPaymentToolName(): String {
        // The tool is read from shared data at the moment of sending, not cached. Two events sent
        // before and after a tool change report different names.
        val paymentTool =
            shareDataRepository.sharedData.paymentTools.currentPaymentTool

        // With no current payment tool, the name is "неизвестный тип инструмента" instead of null.
        // The tool-name field of every event therefore always holds a string.
        return paymentTool?.let {
            // Only NEW_CARD, GOOGLE_PAY, SAMSUNG_PAY and SBP have fixed names. Every other card
            // type falls to the title check below, so a new PaymentMethodType value is reported as
            // "karta" or "licevoi_schet" unless it gets its own branch here.
            when (it.cardType) {
                PaymentMethodType.NEW_CARD -> "novaya_karta"

                PaymentMethodType.GOOGLE_PAY -> "google_pay"

                PaymentMethodType.SAMSUNG_PAY -> "samsung_pay"

                PaymentMethodType.SBP -> "sbp"

                // Инструмент с номером телефона в названии считается лицевым счётом
                else -> it.paymentToolTitle?.let { name ->
                    if (name.contains("+7")) "licevoi_schet"
                    else "karta"
                } ?: "karta"
            }
        } ?: "неизвестный тип инструмента"
    }

    /** Получить название текущей услуги. */
    private fun getServiceName(): String = run {
        // Service name comes from three sources in order. A service name from servicesParams
        // always wins. Otherwise, when paymentInfo exists, its merchantName is returned as it is,
        // without falling back further. The fixed "неизвестный сервис" string is used only when
        // paymentInfo itself is null.
        shareDataRepository.sharedData.servicesParams?.name
            ?: shareDataRepository.sharedData.paymentInfo.let { paymentInfo ->
                if (paymentInfo != null) paymentInfo.merchantName
                else "неизвестный сервис"
            }
    }
}
