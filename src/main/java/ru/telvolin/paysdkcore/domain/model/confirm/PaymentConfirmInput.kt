package ru.telvolin.paysdkcore.domain.model.confirm

/**
 * класс - входные данные, дополнительные данные
 */
class PaymentConfirmInput(val confirmInput: PaymentConfirmInputType)
