/*
 * Each byte becomes two lowercase hex digits, so an MD5 digest yields 32 characters.
 */
@file:JvmName("ExtKt")

package ru.telvolin.callibry

import java.security.NoSuchAlgorithmException

internal fun ByteArray.toHex() = joinToString("") { byte -> "%02x".format(byte) }

@Throws(NoSuchAlgorithmException::class)
internal fun String.toMD5() = md5(this)
