package ru.telvolin.cashback_sdk.ui.data

data class CashbackSDKParameters(
    val platform: String,
)
