package ru.telvolin.profile.utils

import java.security.MessageDigest

fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun String.sha256Hex(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
