/*
 * Wraps a product id string, exposed to Java as a field.
 */
package ru.telvolin.support_chat

data class ProductId(@JvmField val productId: String)
