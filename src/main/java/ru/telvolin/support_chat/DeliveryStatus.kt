package ru.telvolin.support_chat

/**
 * Where a message stands on its way to the server.
 */
enum class DeliveryStatus { PENDING, RETRYING, DELIVERED, NOT_DELIVERED }
