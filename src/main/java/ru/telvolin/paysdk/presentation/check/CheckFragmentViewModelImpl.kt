package ru.telvolin.paysdk.presentation.check

import android.util.Patterns

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.CheckUseCase
import ru.telvolin.paysdk.presentation.model.internal.CheckType
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/**
 * ViewModel для окна ввода контактных данных.
 *
 * @property isSaveAvailable показан активна или неактивна кнопка Ok.
 * @property fragmentState текущее состояние фрагмента.
 * @property cleanFields требуется очистить поля ввода.
 * @property emailText текст в поле email.
 * @property phoneText текст в поле телефон.
 * @constructor
 * Конструктор ViewModel
 * @param checkUseCase use case для получения данных о состоянии чека.
 * @param analyticsUseCase Use case для аналитики.
 */
internal class CheckFragmentViewModelImpl(
    private val checkUseCase: CheckUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : PaySdkBaseViewModel(), CheckFragmentViewModel {
    override val fragmentState = SingleLiveEvent<CheckType>()
    override val isSaveAvailable = SingleLiveEvent<Boolean>()
    override val cleanFields = SingleLiveEvent<Boolean>()
    override val emailText = SingleLiveEvent<String>()
    override val phoneText = SingleLiveEvent<String>()

    /**
     * Метод вызывающийся при изменении текста в поле ввода номера телефона.
     *
     * @param phone номер телефона.
     */
    override fun onPhoneTextChanged(phone: String) {
        val oldPhone = checkUseCase.getCheckData().phone

        // Returning early on an unchanged value keeps validation, and the completion analytics it
        // may send, from running again.
        if (oldPhone == phone) {
            return
        }

        checkUseCase.setPhone(phone)
        updateState()
    }

    /**
     * Метод вызывающийся при изменении текста в поле ввода email.
     *
     * @param email почта.
     */
    override fun onEmailTextChanged(email: String) {
        val oldEmail = checkUseCase.getCheckData().email

        // Same early return as for the phone: no validation or analytics without an actual change.
        if (oldEmail == email) {
            return
        }

        checkUseCase.setEmail(email)
        updateState()
    }

    /**
     * Метод обновления состояния фрагмента.
     */
    private fun updateState() {
        // Throws if no check type has been set yet, so onStart must set fragmentState before any
        // text change or radio click reaches this method.
        when (fragmentState.value!!) {
            CheckType.EMAIL -> {
                checkEmail()
            }
            CheckType.PHONE -> {
                checkPhone()
            }
            CheckType.NONE -> {
                // This channel needs no input, so Ok is enabled whatever the fields hold.
                isSaveAvailable.value = true
            }
            else -> {}
        }
    }

    /**
     * Проверяет введен ли корректный телефон. Телефон считается корректным при длине равной 10.
     */
    private fun checkPhone() {
        // Only the length is checked: "9161234567" enables Ok, "+79161234567" (12 characters) does
        // not, and a null phone gives false.
        isSaveAvailable.value = (checkUseCase.getCheckData().phone?.length == 10)
        // Sent on every edit that leaves the phone valid, not just the first.
        if (isSaveAvailable.value == true)
            analyticsUseCase.onInputPhoneFormCheckCompleted()
    }

    /**
     * Проверяется, является ли введенный email корректным.
     **/
    private fun checkEmail() {
        // A null email disables Ok instead of failing.
        isSaveAvailable.value =
            (checkUseCase.getCheckData().email?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
                ?: false)
        if (isSaveAvailable.value == true)
            analyticsUseCase.onInputEmailFormCheckCompleted()
    }

    /**
     * Обработчик события вызываемый при checked radiobutton.
     *
     * @param viewId идентификатор нажатого radiobutton.
     */
    override fun inRadioButtonClicked(viewId: Int) {
        val state = when (viewId) {
            R.id.paySdkRefillCheckRadioEmail -> {
                analyticsUseCase.onTapCheckEmailChannel()
                CheckType.EMAIL
            }

            R.id.paySdkRefillCheckRadioPhone -> {
                analyticsUseCase.onTapCheckSMSChannel()
                CheckType.PHONE
            }

            R.id.paySdkRefillCheckRadioNone -> {
                analyticsUseCase.onTapCheckDontSend()
                CheckType.NONE
            }

            else -> CheckType.EMAIL
        }
        // Saved on every click. The confirmed check type changes only on Ok, and Cancel restores
        // this state from it.
        checkUseCase.saveUserUICheckState(state)
        // Re-validating only on an actual change avoids repeating the completion analytics.
        if (fragmentState.value != state) {
            fragmentState.value = state
            updateState()
        }
    }

    /**
     * Обработчик события вызываемый при нажатии на кнопку "Ok".
     */
    override fun onButtonSaveClicked() {
        // With no state set, Ok neither saves nor navigates.
        fragmentState.value?.let { state ->
            when (state) {
                CheckType.EMAIL -> analyticsUseCase.onButtonSaveCheckEmailTap()
                CheckType.PHONE -> analyticsUseCase.onButtonSaveCheckSMSTap()
                CheckType.NONE -> analyticsUseCase.onButtonSaveCheckDontTap()
                else -> {}
            }
            checkUseCase.saveCheckType(state)
            MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
        }
    }

    /**
     * Обработчик события вызываемый при нажатии на кнопку "Отменить".
     */
    override fun onButtonCancelClicked() {
        when (fragmentState.value) {
            CheckType.EMAIL -> analyticsUseCase.onButtonCancelCheckEmailTap()
            CheckType.PHONE -> analyticsUseCase.onButtonCancelCheckSMSTap()
            // A missing state is reported as the no-send choice.
            CheckType.NONE, null -> analyticsUseCase.onButtonCancelCheckDontTap()
        }
        checkUseCase.saveUserUICheckState(checkUseCase.getCheckData().checkType)
        MTSPaySdkUI.getInstance().navigationRouter.showPayFragment()
    }

    /**
     * При старте ViewModel восстанавливает состояние фрагмента и заполняет поля ввода данными,
     * полученными по каналу отправки чека. Также устанавливает статус кнопки "Ok" в зависимости от
     * сохраненных email и phone
     */
    override fun onStart() {
        // Must come before updateState below, which dereferences fragmentState with !!.
        fragmentState.value = checkUseCase.getUserUICheckState()

        val data = checkUseCase.getCheckData()
        emailText.value = data.email
        phoneText.value = data.phone
        updateState()
    }

    /**
     * Обработчик события вызываемый при нажатии на кнопку "Закрыть".
     */
    override fun onClosePressed() {
        analyticsUseCase.onButtonCloseSDKCheckStep2()
    }
}
