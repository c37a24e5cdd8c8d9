/*
 * Describes each supported card brand by a number pattern, a display mask, allowed length bounds
 * and an icon. getCardType tests the entries in declaration order and returns the first whose
 * pattern matches the whole input, falling back to UNKNOWN. Because the first match wins,
 * reordering entries can change the result where patterns overlap.
 */
package ru.telvolin.paysdkuikit.mask

import androidx.annotation.DrawableRes
import kotlin.text.Regex
import ru.telvolin.paysdkuikit.R

/**
 * Типы платёжных систем с [cardPattern], [mask], [cardMinLength], [cardMaxLength]
 *
 * @property cardPattern регулярное выражение для проверки типа карты
 * @property mask маска для номера карты
 * @property cardMinLength минимальная длина номера карты
 * @property cardMaxLength максимальная длина номера карты
 * @property resId иконка платёжной системы
 */
public enum class CardTypeHelper(
    public val cardPattern: Regex,
    public val mask: String,
    public val cardMinLength: Int,
    public val cardMaxLength: Int,
    @DrawableRes public val resId: Int
) {
    /**
     * Any string starting 51–55 plus at least one more character matches, so "521" is already
     * MASTERCARD.
     */
    MASTERCARD(
        cardPattern = Regex("^5[1-5][0-9].*$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.pay_sdk_uikit_ic_card_mastercard_small
    ),
    /**
     * Needs "4" followed by a digit: "4" alone gives UNKNOWN, "41" gives VISA.
     */
    VISA(
        cardPattern = Regex("^4[0-9].*$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.pay_sdk_uikit_ic_card_visa_small
    ),
    /**
     * Matches from four characters on, for prefixes 2200 through 2204.
     */
    MIR(
        cardPattern = Regex("^220[0-4].*$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_mir_small
    ),
    /**
     * Only digits are allowed, and a 4-digit prefix plus 8–15 digits means 12–19 digits in total,
     * so shorter input stays UNKNOWN.
     */
    MAESTRO(
        cardPattern = Regex("^(5018|5020|5038|5893|6304|6759|6761|6762|6763)[0-9]{8,15}$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_maestro_small
    ),
    /**
     * Exactly 15 digits starting with 34 or 37.
     */
    AMEX(
        cardPattern = Regex("^3[47][0-9]{13}$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 15,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_american_small
    ),
    /**
     * Each alternative needs exactly 16 digits, for example 6011 plus 12 digits. This entry is
     * checked before UNION, so 16-digit numbers with prefixes 622126–622925 resolve here.
     */
    DISCOVER(
        cardPattern = Regex("^65[4-9][0-9]{13}|64[4-9][0-9]{13}|6011[0-9]{12}|(622(?:12[6-9]|1[3-9][0-9]|[2-8][0-9][0-9]|9[01][0-9]|92[0-5])[0-9]{10})"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_unknown_small
    ),
    /**
     * The prefixes 2131 and 1800 give 15 digits, and 35 plus three digits gives 16.
     */
    JCB(
        cardPattern = Regex("^(?:2131|1800|35\\d{3})\\d{11}$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.pay_sdk_uikit_ic_card_jcb_small
    ),
    /**
     * 62 followed by 14–17 digits gives 16–19 digits.
     */
    UNION(
        cardPattern = Regex("^(62[0-9]{14,17})$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_union_pay
    ),
    /**
     * Android resource IDs are never 0, so this entry has no icon.
     */
    UNKNOWN(
        cardPattern = Regex(""),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = 0
    );

    public companion object {
        public fun getCardType(cardNumber: String): CardTypeHelper {
            // values() lists the entries in declaration order, and matches() requires the entire
            // string to fit the pattern.
            return values().firstOrNull { it.cardPattern.matches(cardNumber) } ?: UNKNOWN
        }
    }
}
