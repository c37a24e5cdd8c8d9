package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.LiveData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

/**
 * Вью модель экрана ввода информации
 * */
interface ServiceBillFragmentViewModel {

    /**
     * список сервисов который получаем
     * */
    val initServices: LiveData<PaymentSimpleServices>

    /**
     * Предзаполненная информация о счёте/телефоне
     * */
    val presettedTextBill: LiveData<String>

    /**
     * индикатор отображения прогресса
     * */
    val inProgress: LiveData<Boolean>

    /**
     * Нужно ли отображать экран ошибки
     * */
    val isNeedShowErrorView: LiveData<Boolean>

    /**
     * Наименование ошибки на root View
     * */
    val errorEmptyView: LiveData<ErrorDomainModel>

    /**
     * Ошибка ввода символов в PaySdkUIKitEditTextBillInputView
     * */
    val widgetError: LiveData<ErrorDomainModel>

    /**
     * Делаем кнопку активной
     * */
    val isBillTextChanged: LiveData<Boolean>

    /**
     * нажатие на кнопку назад/смахивание
     * */
    fun onBackPressed()

    /**
     * повторно отрисовываем вью
     * */
    fun onStart()

    /**
     * нажатие на одну из иконок
     * */
    fun serviceIsChoosed(servicesParams: SimpleServiceParams)

    /**
     * Ввод текста
     * */
    fun onTextChanged(text: String)

    /**
     * нажатие на кнопку повторить
     * */
    fun onEmptyButtonClicked()
}
