package ru.telvolin.paysdkcore.data.model.simple.params.response

/**
 * Ответ с информацией о бонусах при регистрации автоплатежа
 */
class ParamsAutoPaymentCashBackResponse {}
