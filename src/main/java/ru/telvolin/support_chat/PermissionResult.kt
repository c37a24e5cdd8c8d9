package ru.telvolin.support_chat

/**
 * Outcome of a request for a set of device permissions.
 */
enum class PermissionResult { GRANTED, DENIED, PERMANENTLY_DENIED, CANCELLED }
