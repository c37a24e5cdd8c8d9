package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

class Params(val autoPayment: ParamsAutoPayment? = null) : Serializable
