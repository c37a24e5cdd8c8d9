/*
 * Inline wrapper for a flag that turns the all-products style on or off.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class AppealsStyleConfigProvider(val allProductsStyleEnable: Boolean)
