@file:JvmName("BasketKt")

package ru.telvolin.vdome.resident.marketplace.model

/**
 * @return количество различных позиций в корзине
 */
fun Basket.totalAmount() = items.keys.size

/**
 * @return true если не содержит ни одной позиции
 */
fun Basket.isEmpty() = items.isEmpty()

/**
 * @return true если корзина имеет хотя бы одну позицию
 */
fun Basket.isNotEmpty() = items.isNotEmpty()
