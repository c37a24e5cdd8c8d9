package ru.telvolin.cashback_sdk.domain.model.badge

data class BadgeVariantsModel(
    val name: String,
    val value: String,
)
