package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable

class Fiscal(
    val phone: String?,
    val email: String?
) : Serializable

class Slave(
    val phone: String,
    val bill: String?,
    val title: String,
    val subTitle: String,
    val type: String,
    val image: String? = null
) : Serializable
