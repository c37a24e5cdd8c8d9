/*
 * Declares file-private constants for FIAS levels, a space separator and an address-check message.
 */
@file:JvmName("SearchFlatPresenterKt")

package com.ub.smartresident.ui.chains.search.flat

private const val FIAS_LEVEL_8 = "8"
private const val FIAS_LEVEL_7 = "7"
private const val SPACE_SYMBOL = " "
private const val CHECK_ADDRESS_INPUT = "Проверьте, что адрес введен правильно"
