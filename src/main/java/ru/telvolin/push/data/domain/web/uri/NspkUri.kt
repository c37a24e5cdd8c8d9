/*
 * Accepts only qr.nspk.ru or sub.nspk.ru links that match fixed patterns. It exposes their 'bank'
 * and 'sum' parameters, a formatted amount and a bank package looked up by scheme. The raw string
 * is stored and parsed again by each lazy property.
 */
package ru.telvolin.push.data.domain.web.uri

import android.net.Uri
import ru.telvolin.push.nspk.domain.PreloadedBanks

/**
 * NSPK uri вида: "https://qr.nspk.ru/AD1004527H0JO9BC95NQ9P0P4VJ16UF8?type=02&bank=100000000004&sum=28000&cur=RUB&crc=9X5Y";
 * "https://sub.nspk.ru/AD100436IFG9S6II8SSKRPJ0AMB7V5T0?type=03&bank=100000000007&crc=HPB0".
 * Специальный тип Uri для работы с NSPK
 * Осуществляет преобразования ссылок и их параметров (кодировки нет)
 */
class NspkUri private constructor(val url: String) : PushUri(Uri.parse(url)) {

    /**
     * Only 'bank' and 'sum' are copied; a missing parameter is simply absent from the map.
     */
    val params by lazy {
        mutableMapOf<String, String>().apply {
            val uri = Uri.parse(url)
            for (item in nspkParams) {
                uri.getQueryParameter(item)?.let {
                    put(item, it)
                }
            }
        }
    }

    val packageName by lazy {
        val schema = Uri.parse(url).scheme
        if (schema != null && sbpSchemeMatcher.matches(schema)) {
            PreloadedBanks.banks.firstOrNull {
                it.schema.equals(schema, true)
            }?.packageName
        } else {
            null
        }
    }

    /**
     * Sum is read in hundredths: 28000 gives '280.00' and 5 gives '0.05'. A missing sum, or one
     * above Int.MAX_VALUE (which the 12-digit pattern allows), gives '0.00'.
     */
    val amount
        get() = params["sum"]?.let {
            it.toIntOrNull()?.let { sum ->
                "${sum / 100}.${(sum % 100).toString().padStart(2, '0')}" // формат рубли.копейки с точкой
            }
        } ?: "0.00"

    companion object {

        /**
         * The match is case-sensitive and covers the whole string: a 32-character code, type 01 or
         * 02, a 12-digit bank, an optional sum with a 3-letter currency, then a 4-character crc,
         * in that fixed order.
         */
        private val sbpQrMatcher = Regex("^https://qr\\.nspk\\.ru/([A-Z0-9]){32}+\\?type=(01|02)&bank=([0-9]){12}(&sum=([0-9]){1,12}&cur=([A-Z]){3})?&crc=([a-zA-Z0-9]){4}\$")

        private val sbpSubMatcher = Regex("^https://sub\\.nspk\\.ru/([A-Z0-9]){32}+\\?type=03&bank=([0-9]){12}&crc=([a-zA-Z0-9]){4}\$")

        private val sbpSchemeMatcher = Regex("^bank[0-9]{12}\$")

        const val NSPK_PARAM_BANK = "bank"
        const val NSPK_PARAM_SUM = "sum"

        internal fun isNspkUri(rawUri: String) = sbpQrMatcher.matches(rawUri) || sbpSubMatcher.matches(rawUri)

        private val nspkParams = listOf(NSPK_PARAM_BANK, NSPK_PARAM_SUM)

        fun create(rawUri: String): NspkUri? {
            return runCatching {
                when (isNspkUri(rawUri)) {
                    true -> NspkUri(rawUri)
                    else -> null
                }
            }.getOrNull()
        }
    }
}
