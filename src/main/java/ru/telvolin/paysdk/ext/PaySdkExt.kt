/*
 * Helpers that turn auto-payment parameters and messages into styled Spanned text for display,
 * plus small string and resource utilities. Each of the three description builders creates one
 * SpannedStringBuilder, alternates setAppearance and setTextColor calls with append calls, and
 * returns build(). A style change must come before the append it is meant to cover. Values that
 * should not break across lines pass through changeSpaceToWhiteNBSP first. Other helpers pick a
 * period resource, an error text or a density-specific png suffix, and transliterate Cyrillic to
 * Latin per character through toLat, which cyr2Lat applies to a whole string.
 */
package ru.telvolin.paysdk.ext

import android.content.Context
import android.text.Spanned

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentTextType
import ru.telvolin.paysdk.presentation.autopayment.model.ServiceType
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoPeriodType
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPdkGetFormattedDate
import ru.telvolin.paysdkuikit.span.SpannedStringBuilder

/**
 * @return ресурс наименования переданного периода
 */
internal fun getPeriodText(periodType: PaymentInfoPeriodType?) = when (periodType) {
    PaymentInfoPeriodType.DAY -> R.plurals.plurals_day
    PaymentInfoPeriodType.WEEK -> R.plurals.plurals_week
    PaymentInfoPeriodType.MONTH -> R.plurals.plurals_month
    PaymentInfoPeriodType.YEAR -> R.plurals.plurals_year
    // The four known periods map to plurals resources, while UNKNOWN and null map to a plain
    // string resource, so the Int result can be of two resource kinds and the caller must resolve
    // it to match.
    PaymentInfoPeriodType.UNKNOWN -> R.string.pay_sdk_period_type_unknown
    null -> R.string.pay_sdk_period_type_unknown
}

/**
 * Создание текстового описание автоплатежа по балансу
 */
internal fun Context.createAutoPaymentBalanceDescription(
    autoPaymentParams: AutoPaymentParams.Balance
): Spanned {
    val text = SpannedStringBuilder(this)

    // Regular segments carry fixed wording and Medium segments carry amounts; text_secondary is
    // set again with every appearance change, so all segments share one color.
    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_secondary))
    text.append(getString(R.string.pay_sdk_auto_payment_balance_description_part_1))

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Medium)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_secondary))
    // The leading space separates the formatted threshold from the wording before it; the amount
    // and max-limit appends below follow the same pattern.
    text.append(" ${autoPaymentParams.balanceThreshold.extPaySdkToAmountText()}")

    // No style change precedes this append, so the ruble symbol keeps the Medium style of the
    // threshold it follows; the same holds for the other two symbol appends.
    text.append(" ${getString(R.string.pay_sdk_mts_pay_ruble_symbol)} ")

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_secondary))
    text.append(getString(R.string.pay_sdk_auto_payment_balance_description_part_2))

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Medium)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_secondary))
    text.append(" ${autoPaymentParams.amount.extPaySdkToAmountText()}")

    text.append(" ${getString(R.string.pay_sdk_mts_pay_ruble_symbol)}")

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_secondary))
    text.append(getString(R.string.pay_sdk_auto_payment_balance_description_part_3))

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Medium)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_secondary))
    text.append(" ${autoPaymentParams.amountMaxLimit.extPaySdkToAmountText()}")

    text.append(" ${getString(R.string.pay_sdk_mts_pay_ruble_symbol)} ")

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_secondary))
    text.append(getString(R.string.pay_sdk_auto_payment_balance_description_part_4))

    // The builder is local to this call, so each call produces independent text.
    return text.build()
}

/**
 * Создание текстового описание автоплатежа по расписанию
 */
internal fun Context.createAutoPaymentScheduleDescription(
    autoPaymentParams: AutoPaymentParams.Schedule
): Spanned {
    val text = SpannedStringBuilder(this)

    // One Regular, text_secondary style is set here and covers every segment below, unlike the
    // balance description, which switches styles per segment.
    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_secondary))
    text.append(getString(R.string.pay_sdk_auto_payment_schedule_description_part_1))

    text.append(" ${autoPaymentParams.amount.extPaySdkToAmountText()}")
    // A non-breaking space (U+00A0) joins the amount and the ruble symbol, so a line wrap cannot
    // separate them.
    text.append("\u00A0${getString(R.string.pay_sdk_mts_pay_ruble_symbol)}")

    text.append(getString(R.string.pay_sdk_auto_payment_schedule_description_part_2))
    // The formatted next payment date is appended directly after the second wording part, with no
    // separator added here.
    text.append(autoPaymentParams.nextPaymentDate.extPdkGetFormattedDate())

    return text.build()
}

/**
 * Создание текстового описание заголовка фрагмента автоплатежей
 */
internal fun Context.createAutoPaymentTitleDescription(
    message: AutoPaymentFragmentMessage
): Spanned {
    val text = SpannedStringBuilder(this)

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
    // This builder uses text_primary throughout, whereas both description builders use
    // text_secondary.
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_primary))
    text.append(getString(R.string.pay_sdk_auto_payment_title_desc_part_1))

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Medium)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_primary))
    // The service name is wrapped in guillemets and its whitespace is turned into non-breaking
    // spaces, so the whole name wraps as a single unit.
    text.append(" «${message.serviceName.changeSpaceToWhiteNBSP()}» ")

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_primary))
    // The when covers all three ServiceType values and chooses the wording that follows the
    // service name.
    when (message.serviceType) {
        ServiceType.BILL -> text.append(
            getString(
                R.string.pay_sdk_auto_payment_title_desc_part_2_bill
            )
        )
        ServiceType.PHONE -> text.append(
            getString(
                R.string.pay_sdk_auto_payment_title_desc_part_2_phone
            )
        )
        ServiceType.UNKNOWN -> text.append(
            getString(
                R.string.pay_sdk_auto_payment_title_desc_part_2_unknown
            )
        )
    }

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Medium)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_primary))
    text.append(" ${message.payDetails.changeSpaceToWhiteNBSP()} ")

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_primary))
    text.append(getString(R.string.pay_sdk_auto_payment_title_desc_part_3))

    text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Medium)
    text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_primary))
    // For NEW_CARD, the card display name is shown when it is present and non-empty, and a fixed
    // new-card text is shown otherwise; any other method type uses the payment tool title.
    if (message.paymentTool.cardType == PaymentMethodType.NEW_CARD) {
        if (message.paymentTool.card?.cardDisplayName.isNullOrEmpty()) {
            text.append(" ${getString(R.string.pay_sdk_auto_payment_title_desc_new_card)}")
        } else {
            text.append(" ${message.paymentTool.card?.cardDisplayName?.changeSpaceToWhiteNBSP()}")
        }
    } else {
        text.append(" ${message.paymentTool.paymentToolTitle?.changeSpaceToWhiteNBSP()}")
    }
    // ALL adds nothing further. SINGLE_BALANCE and SINGLE_SCHEDULE each append one closing phrase
    // in Regular style, and any other value appends nothing after the style change.
    if (message.autoPaymentTextType != AutoPaymentTextType.ALL) {
        text.setAppearance(R.style.PAY_SDK_MTS_Typography_P1_Regular)
        text.setTextColor(extPaySdkUIKitGetColor(ru.telvolin.paysdkuikit.R.color.text_primary))
        if (message.autoPaymentTextType == AutoPaymentTextType.SINGLE_BALANCE) {
            text.append(R.string.pay_sdk_auto_payment_title_desc_part_4_single_balance)
        }
        if (message.autoPaymentTextType == AutoPaymentTextType.SINGLE_SCHEDULE) {
            text.append(" ${getString(R.string.pay_sdk_auto_payment_title_desc_part_4_single_schedule)}")
        }
    }

    return text.build()
}

/**
 * Замена пробельных символов на неразрывный пробел
 */
internal fun String.changeSpaceToWhiteNBSP() = this.replace("\\s".toRegex(), "\u00A0")

/**
 * Получение текста об ошибке из [ErrorDomainModel]
 */
internal fun ErrorDomainModel.getErrorMessage() = when (errorType) {
    // A network-connection error always gets a fixed text and ignores errorUserMessage. Every
    // other type uses errorUserMessage, and falls back to a fixed text only when that message is
    // empty.
    ErrorType.ERROR_NETWORK_CONNECTION -> "Ошибка сети"
    else -> errorUserMessage.ifEmpty { "Неизвестная ошибка" }
}

/**
 * Возвращает окончание имени png-файла для текущей плотности экрана:
 * "xxxhdpi.png", "xxhdpi.png", "xhdpi.png", "hdpi.png", "mdpi.png" или "ldpi.png".
 */
internal fun Context.getDensityNamePng() = when {
    // Thresholds are checked from the highest down, so the first match wins. For example, density
    // 2.625 fails the 4.0 and 3.0 checks and returns "xhdpi.png", while 0.75 falls through to
    // "ldpi.png".
    resources.displayMetrics.density >= 4.0 -> "xxxhdpi.png"
    resources.displayMetrics.density >= 3.0 -> "xxhdpi.png"
    resources.displayMetrics.density >= 2.0 -> "xhdpi.png"
    resources.displayMetrics.density >= 1.5 -> "hdpi.png"
    resources.displayMetrics.density >= 1.0 -> "mdpi.png"
    else -> "ldpi.png"
}

/**
 * Перевод кириллицы в латиницу для текста
 */
internal fun String.cyr2Lat(): String {
    val sb = StringBuilder()
    for (c in toCharArray()) {
        // Each char is uppercased so that toLat, which lists only capital Cyrillic letters, can
        // match it, and the result is then lowercased. For example, "Жук 1" becomes "zhuk_1": Ж
        // gives ZH, the space gives an underscore, and the digit passes through unchanged.
        sb.append(c.uppercaseChar().toLat().lowercase())
    }
    return sb.toString()
}

/**
 * Перевод кириллицы в латиницу для символа
 */
internal fun Char.toLat(): String = when (this) {
    'А' -> "A"
    'Б' -> "B"
    'В' -> "V"
    'Г' -> "G"
    'Д' -> "D"
    'Е', 'Ё' -> "E"
    'Ж' -> "ZH"
    'З' -> "Z"
    'И', 'Й' -> "I"
    'К' -> "K"
    'Л' -> "L"
    'М' -> "M"
    'Н' -> "N"
    'О' -> "O"
    'П' -> "P"
    'Р' -> "R"
    'С' -> "S"
    'Т' -> "T"
    'У' -> "U"
    'Ф' -> "F"
    'Х' -> "H"
    'Ц' -> "C"
    'Ч' -> "CH"
    'Ш' -> "SH"
    'Щ' -> "SCH"
    'Ъ' -> ""
    'Ы' -> "Y"
    'Ь' -> ""
    'Э' -> "E"
    'Ю' -> "U"
    'Я' -> "YA"
    ' ' -> "_"
    else -> "$this"
}
