package ru.telvolin.cashback_sdk.data.model.graphqlerror

class CommonErrorDO(
    val code: String,
    val message: String?,
)
