package ru.telvolin.paysdkcore.domain.model.confirm

import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

class PaymentConfirm(val result: PaymentSuccessResult?)
