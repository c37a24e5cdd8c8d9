package ru.telvolin.paysdk.presentation.pay.usecase

import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig

//UseCase для фрагмента выбора платежных инструментов. Helper для экрана выбора платежных инструментов,
//он содержит параметры для настройки фрагмента для различных скринариев и кейсов.
interface PaymentScenarioUseCase {

    //метод для получения Config и настройки экрана в соответствии со скринарием при инициализации экрана выбора ПИ
    fun getPayFragmentConfig(): PayFragmentConfig

    //метод для проверки на необходимость перехода сразу на страницу оплаты через СБП.
    fun isNeedShowSBPScreen(): Boolean
}
