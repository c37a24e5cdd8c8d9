package ru.telvolin.paysdk.presentation.pay

import androidx.lifecycle.LiveData
import java.math.BigDecimal
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.PayToastCheckMessage
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkuikit.InputCardFormType

/**
 * Класс, отвечающий за общими настройками для фрагментов
 *
 */
internal interface PayFragmentViewModel {

    /**
     * Состояние видов списаний
     */
    val methodsState: LiveData<PayFragmentMethodsStateType>

    /**
     * Тип активного автоплатежа
     */
    val currentAutoPayment: LiveData<AutoPaymentParams?>

    /**
     * Список видов списаний
     */
    val paymentMethods: LiveData<SimplePaymentMethods>

    /**
     * Сценарий оплаты
     */
    val scenarioState: LiveData<PaymentScenarioType>

    /** Ошибка доступа к данным */
    val errorMethods: LiveData<ErrorDomainModel>

    /**
     * Ошибка доступа к данным [Params]
     */
    val errorParams: LiveData<ErrorDomainModel>

    /**
     * Дополнительное описание подписки (пришедшее с сервера)
     */
    val titleDescription: LiveData<String>

    /**
     * Сумма, которую предстоит списать в рублях
     */
    val presettedAmount: LiveData<BigDecimal>

    /**
     * Текущая сумма
     */
    val currentAmount: LiveData<BigDecimal>

    /** Индикатор обновления данных */
    val inProgressMethods: LiveData<Boolean>

    /** Флаг был ли изменен переданный изначально amount */
    val isAmountChanged: LiveData<Boolean>

    /** Доступна ли оплата */
    val payAvailable: LiveData<Boolean>

    /**
     * Текущая сумма для отображения, рассчитанная по введенным пользователем данным (сумма, автоплатеж)
     */
    val preparedAmount: LiveData<String>

    /** Флаг "автоплатеж включен" */
    val isAutoPaymentOn: LiveData<Boolean>

    /**
     * Флаг, нужно ли показывать блок автоплатежа
     */
    val isNeedShowAutoPayment: LiveData<Boolean>

    /** Адрес страницы, куда нужно перейти после оплаты через СБП */
    val sbpResultURL: LiveData<String?>

    /** Индикатор выполнения платежа */
    val inProgressPay: LiveData<Boolean>

    /** Ошибка процесса оплаты */
    val errorPay: LiveData<ErrorDomainModel>

    /**
     * Получить список видов списаний
     */
    fun getPaymentMethods()

    /**
     * Установить сумму, переданную менеджером платежей, как текущую
     *
     * @param amount - исходная сумма
     */
    fun setAmount(amount: BigDecimal)

    /**
     * Установить текущий вид списаний
     *
     */
    fun setCurrentPaymentTool(position: Int)

    /**
     * Обработка нажатия кнопки назад
     *
     * @return true, если необходимо закрыть экран
     */
    fun onBackPressed(): Boolean

    /**
     * Очистить привязанную к переменной [cleanInputCardFields] обсервабл переменную
     */
    fun clearNewCardData()

    /**
     * Событие вызывается при старте фрагмента
     */
    fun onStart()

    /**
     * Подготовленная сумма для тостера
     */
    val toastCheckMessage: LiveData<PayToastCheckMessage>

    /**
     * Флаг об очистки полей ввода карты по кнопке оплатить
     */
    val cleanInputCardFields: LiveData<Boolean>

    /**
     * Конфигурация фрагмента
     */
    val fragmentConfig: LiveData<PayFragmentConfig?>

    // Listeners

    /**
     * Событие вызывается на нажатие на чек
     */
    fun onCheckClicked()

    /**
     * Событие вызывается на нажатие на кнопку "Изменить"
     * у услуги
     */
    fun onChangeServiceClicked()

    /**
     * Событие вызывается на пользовательский ввод суммы
     *
     */
    fun onAmountChanged(amount: BigDecimal)

    /**
     * Событие вызывается на нажатие на блок ввода данных карты
     *
     */
    fun onInputCardFormChanged(inputFormCardFormType: InputCardFormType)

    /**
     * Событие вызывается на нажатие на кнопку оплатить
     */
    fun buttonPayClicked()

    /**
     * Событие вызывается на нажатие на текущую подставленную сумму
     */
    fun onPreparedAmountClicked(amount: String)

    /**
     * Событие вызывается на нажатие на кнопку автоплатежа
     */
    fun buttonAutoPaymentSettingsClicked()

    /**
     * Событие вызывается на щелчок по переключателю
     */
    fun buttonAutoPaymentSwitched(isOn: Boolean)

    /**
     * Событие вызывается на нажатие на кнопку оплатить отличным методом
     */
    fun buttonAnotherPayClicked()

    /**
     * Установить данные нового источника списания
     *
     */
    fun setNewCardData(
        cardDisplayName: String?,
        cardNumber: String,
        cardDateMonth: String,
        cardDateYear: String,
        cardCvc: String
    )

    /**
     * Оплатить с помощью СБП
     */
    fun startPayBySBP()

    /**
     * Обрабатывает ошибку колбека СБП
     */
    fun errorPayBySBP()

    /**
     * Событие вызывается на закрытие экрана пейментменеджера
     */
    fun onClosePressed()

    /**
     * Сохранить переданное саб описание
     */
    fun saveSubscriptionDescription(desc: String)

    /**
     * Метод позволяет узнать нужно ли показывать или нет vg в одном из состояний viewState ERROR
     */
    val isNeedShowErrorViewMethods: LiveData<Boolean>
}
