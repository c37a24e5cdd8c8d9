package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

class EWalletBinding(val bindingType: EWalletBindingType) : Serializable
