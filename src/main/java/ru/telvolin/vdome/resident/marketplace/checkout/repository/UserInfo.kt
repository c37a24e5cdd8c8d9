package ru.telvolin.vdome.resident.marketplace.checkout.repository

// Данные о пользователе, нужные для экрана оформления заказа.
data class UserInfo(
    val phone: String,
    val address: String,
)
