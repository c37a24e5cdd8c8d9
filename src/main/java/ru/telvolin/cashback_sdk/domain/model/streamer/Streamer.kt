package ru.telvolin.cashback_sdk.domain.model.streamer

data class Streamer(
    val id: Int,
    val cashbackValue: Int?,
)
