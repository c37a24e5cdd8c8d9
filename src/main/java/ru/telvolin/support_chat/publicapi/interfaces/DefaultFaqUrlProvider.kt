/*
 * The default FaqUrlProvider builds an FAQ address by appending a per-product path segment to a
 * fixed base URL. Several product types share the same segment.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.id.ProductType

public object DefaultFaqUrlProvider : FaqUrlProvider {

    override fun url(productId: String): String = getPartialUrl(productId).let { partialUrl ->
        "https://m.support.example/$partialUrl"
    }

    /**
     * find returns the first entry whose id equals productId, or null if none does. The null case
     * gives an empty segment, so the URL ends at the base's trailing slash. Because this when is
     * exhaustive, a new ProductType entry needs its own branch here.
     */
    private fun getPartialUrl(productId: String) = when(ProductType.entries.find { it.id == productId }) {
        ProductType.DEMO_SUPPORT -> "mymts"
        ProductType.MTS_CASHBACK -> "mts_cashback"
        ProductType.KION -> "kion"
        ProductType.MTS_MUSIC -> "mts_mts_muzyka"
        ProductType.MTS_STROKI -> "stroki"
        ProductType.MTS_MOBILNAYA_SVYAZ -> "mymts"
        ProductType.MY_MTS -> "mymts"
        ProductType.TEST -> "mymts"
        ProductType.MY_MTS_CORP -> "mymts"
        null -> ""
    }
}
