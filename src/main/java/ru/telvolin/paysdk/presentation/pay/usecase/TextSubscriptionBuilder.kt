/*
 * Turns a subscription's period, dates and amount into display text. getPlainSubscriptionText and
 * getWithDateSubscriptionText each pick a plural resource by period type. Each switches to a
 * separate "more than 1" resource when the period exceeds one, and each treats twelve months as a
 * year through isYear. The dated variant also formats a date with getTextDate and the amount with
 * extPaySdkGetAmountText. getTrialAmount builds styled text for a trial price instead. Every
 * function except getTextDate is a Context extension because it reads resources.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import android.content.Context
import android.text.Spanned
import java.math.BigDecimal
import java.text.SimpleDateFormat
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.span.SpannedStringBuilder

/**
 * The period is passed both as the plural quantity and as the format argument. For example, a
 * 3-week period selects the WEEK "more than 1" resource with quantity 3 and fills its number with
 * 3. UNKNOWN yields an empty string.
 */
internal fun Context.getPlainSubscriptionText(subscription: PaymentInfoSubscription): String = when (subscription.periodType) {
    PaymentInfoPeriodType.DAY -> {
        val pluralsRes = if (subscription.period > 1) R.plurals.plurals_day_more_than_1 else R.plurals.plurals_day
        resources.getQuantityString(pluralsRes, subscription.period, subscription.period)
    }
    PaymentInfoPeriodType.WEEK -> {
        val pluralsRes = if (subscription.period > 1) R.plurals.plurals_week_more_than_1 else R.plurals.plurals_week
        resources.getQuantityString(pluralsRes, subscription.period, subscription.period)
    }
    PaymentInfoPeriodType.MONTH -> {
        when {
            // Twelve months use a fixed string instead of a plural, so a period of 12 never
            // reaches the month plurals.
            isYear(subscription.period, subscription.periodType) -> resources.getString(R.string.pay_sdk_period_month_zero)
            else -> {
                val pluralsRes =
                    if (subscription.period > 1) R.plurals.plurals_month_more_than_1 else R.plurals.plurals_month
                resources.getQuantityString(pluralsRes, subscription.period, subscription.period)
            }
        }
    }
    PaymentInfoPeriodType.YEAR -> {
        val pluralsRes = if (subscription.period > 1) R.plurals.plurals_year_more_than_1 else R.plurals.plurals_year
        resources.getQuantityString(pluralsRes, subscription.period, subscription.period)
    }
    PaymentInfoPeriodType.UNKNOWN -> ""
}

/**
 * Reformats a date string from dashed year-month-day into day.month.two-digit-year. Parsing uses
 * the default locale and throws ParseException when the start of dateStr doesn't match the input
 * pattern.
 */
fun getTextDate(dateStr: String): String {
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = inputDateFormat.parse(dateStr)
    val simpleDate = SimpleDateFormat("dd.MM.yy")
    simpleDate.isLenient = false
    return simpleDate.format(date)
}

internal fun Context.getWithDateSubscriptionText(subscription: PaymentInfoSubscription): String {
    // A promo end date, when present, takes precedence over the next payment date.
    val date = subscription.promo?.endDate ?: subscription.nextPaymentDate

    val pluralsRes = when (subscription.periodType) {
        PaymentInfoPeriodType.DAY -> {
            if (subscription.period > 1) R.plurals.plurals_day_with_date_more_than_1
            else R.plurals.plurals_day_with_date
        }
        PaymentInfoPeriodType.WEEK -> {
            if (subscription.period > 1) R.plurals.plurals_week_with_date_more_than_1
            else R.plurals.plurals_week_with_date
        }
        PaymentInfoPeriodType.MONTH -> {
            when {
                isYear(subscription.period, subscription.periodType) -> R.plurals.plurals_month_with_date_12
                subscription.period > 1 -> R.plurals.plurals_month_with_date_more_than_1
                else -> R.plurals.plurals_month_with_date
            }
        }
        PaymentInfoPeriodType.YEAR -> {
            if (subscription.period > 1) R.plurals.plurals_year_with_date_more_than_1
            else R.plurals.plurals_year_with_date
        }
        // Unlike the plain variant, UNKNOWN does not produce an empty string here; it falls back
        // to the single-year resource.
        PaymentInfoPeriodType.UNKNOWN -> R.plurals.plurals_year_with_date
    }
    // Format arguments go in the order date, amount, period, so every resource chosen above must
    // expect them in that order. The period also serves as the plural quantity.
    return resources.getQuantityString(
        pluralsRes,
        subscription.period,
        getTextDate(date),
        extPaySdkGetAmountText(subscription.amount),
        subscription.period
    )
}

// A 12-month period is treated as a year
private fun isYear(period: Int, periodType: PaymentInfoPeriodType): Boolean =
    periodType == PaymentInfoPeriodType.MONTH && period == 12

/**
 * Builds a two-part price. First comes a large, headline-colored zero with the ruble symbol. Then
 * the passed amount follows in smaller tertiary-colored, struck-through, superscript text, ending
 * with the ruble symbol.
 */
internal fun Context.getTrialAmount(amount: BigDecimal): Spanned {
    val builder = SpannedStringBuilder(this)
    builder.setAppearance(R.style.PAY_SDK_MTS_Typography_H1_Wide)
    builder.setTextColor(this.extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_headline))
    builder.append("0")
    builder.append(" ${getString(R.string.pay_sdk_mts_pay_ruble_symbol)} ")
    builder.setAppearance(R.style.PAY_SDK_MTS_Typography_H3_Wide)
    builder.setTextColor(this.extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_tertiary))
    builder.setStrikethrough()
    builder.setSup()
    builder.append(extPaySdkGetAmountText(amount))
    builder.append(" ${getString(R.string.pay_sdk_mts_pay_ruble_symbol)}")

    return builder.build()
}
