package ru.telvolin.cashback_sdk.data.model.graphqlerror

class HiddenErrorDO(
    val code: String,
)
