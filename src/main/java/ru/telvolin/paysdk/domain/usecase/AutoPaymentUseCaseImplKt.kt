/*
 * Default amount, amount limit and balance threshold used as fallback autopayment values.
 */
package ru.telvolin.paysdk.domain.usecase

internal const val DEFAULT_AMOUNT = 500
internal const val DEFAULT_SCHEDULE_AMOUNT = 500
internal const val DEFAULT_AMOUNT_LIMIT = 1000
internal const val DEFAULT_BALANCE_THRESHOLD = 50
