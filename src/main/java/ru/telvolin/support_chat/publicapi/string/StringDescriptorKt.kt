/*
 * Builders and combinators for StringDescriptor: literal strings and string resource ids are
 * wrapped in lambdas, and format and plus wrap an existing descriptor in a new one, so no Context
 * is touched until getString is called on the outermost descriptor.
 */
@file:JvmName("StringDescriptorKt")

package ru.telvolin.support_chat.publicapi.string

import android.content.Context
import androidx.annotation.StringRes

fun StringDescriptor(string: String): StringDescriptor = StringDescriptor { context -> string.resolve(context) }

/**
 * The arguments are captured now but applied with String.format on every resolution, so a
 * placeholder mismatch fails only when getString runs.
 */
fun StringDescriptor.format(vararg args: Any): StringDescriptor = StringDescriptor { context -> format(args, context) }

val String.descriptor: StringDescriptor
    get() = StringDescriptor(this)

val Int.stringDescriptor: StringDescriptor
    get() = StringDescriptor(this)

operator fun StringDescriptor.plus(other: StringDescriptor): StringDescriptor = StringDescriptor { context -> concatenate(other, context) }

fun StringDescriptor(@StringRes stringId: Int): StringDescriptor = StringDescriptor { context -> stringId.resolve(context) }

private fun Int.resolve(context: Context): String {
    return context.getString(this)
}

private fun String.resolve(context: Context): String {
    return this
}

private fun StringDescriptor.concatenate(other: StringDescriptor, context: Context): String {
    return getString(context) + other.getString(context)
}

private fun StringDescriptor.format(args: Array<out Any>, context: Context): String {
    return getString(context).format(*args)
}
