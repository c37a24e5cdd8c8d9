package ru.telvolin.paysdkcore.domain.model.confirm

class PaymentConfirmOTPType(val otp: String) : PaymentConfirmInputType()

class PaymentConfirmSecure3DSType(val secure3DS: String) : PaymentConfirmInputType()

class PaymentConfirmSecure3DS2Type(val secure3DS2: String) : PaymentConfirmInputType()

class PaymentConfirmAmountType(val amount: String) : PaymentConfirmInputType()
