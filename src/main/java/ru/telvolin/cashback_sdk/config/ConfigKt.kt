/*
 * Holds the process-wide Config; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
@file:JvmName("ConfigKt")

package ru.telvolin.cashback_sdk.config

lateinit var config: Config
