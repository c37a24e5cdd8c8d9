/*
 * Lets Gson parse JSON into a reified generic type, keeping type arguments through TypeToken.
 */
@file:JvmName("BasketRepositoryKt")

package ru.telvolin.vdome.resident.marketplace.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)
