/*
 * Turns prices into ruble strings through one shared currency NumberFormat, from either a bare
 * Double or an Item.Price whose condition decides whether a prefix is added.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import ru.telvolin.vdome.resident.marketplace.model.Item

class PriceFormatter {

    companion object {

        /**
         * The German currency pattern puts the symbol after the number, and the replaced symbols
         * set the ruble sign, a non-breaking space for thousands and a dot for decimals, so 1234.5
         * gives 1 234.50 ₽.
         */
        private val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY)
            .apply {
                maximumFractionDigits = 2
                (this as DecimalFormat).decimalFormatSymbols = DecimalFormatSymbols().apply {
                    currencySymbol = "₽"
                    groupingSeparator = '\u00A0'
                    monetaryDecimalSeparator = '.'
                    patternSeparator
                }
            }

        fun formatPrice(value: Double): String = formatter.format(value)

        fun formatPrice(
            price: Item.Price,
            fromPrefix: String = "от",
        ): String = when (price.condition) {
            Item.Price.Condition.Equals -> formatter.format(price.value)
            // StartFrom adds fromPrefix and a space before the amount, so with the default prefix
            // 500.0 gives от 500.00 ₽.
            Item.Price.Condition.StartFrom -> "$fromPrefix ${formatter.format(price.value)}"
        }
    }
}
