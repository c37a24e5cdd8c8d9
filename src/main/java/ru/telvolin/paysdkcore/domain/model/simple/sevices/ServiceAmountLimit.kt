package ru.telvolin.paysdkcore.domain.model.simple.sevices

import java.io.Serializable
import java.math.BigDecimal

class ServiceAmountLimit(
    val min: BigDecimal?,
    val max: BigDecimal?
) : Serializable

class SimpleServiceProvider(
    val alias: String?,
    val imageUrl: String?
) : Serializable
