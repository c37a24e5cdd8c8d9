/*
 * Lazily builds one BadgeVariantSharedPrefHelper from the context of CashbackAppProvider's app
 * component and keeps it in this object, so every caller shares that instance once a context
 * exists.
 */
package ru.telvolin.cashback_sdk.providers

import ru.telvolin.cashback_sdk.logger.Logger

object BadgeVariantPreferencesHelperProvider {

    private var badgeVariantPref: BadgeVariantSharedPrefHelper? = null

    private fun initBadgeVariantPref(): BadgeVariantSharedPrefHelper? {
        // While no helper is cached, each call tries again, so a missing component or context
        // leaves the field null and a later call can still succeed; an exception is only logged
        // and null is returned.
        if (badgeVariantPref == null)
            try {
                CashbackAppProvider.appComponent.let {
                    val context = it?.context()
                    badgeVariantPref = if (context == null) {
                        null
                    } else {
                        BadgeVariantSharedPrefHelper(context)
                    }
                }
            } catch (e: Exception) {
                Logger.log("BadgeVariantSharedPrefHelper couldn't be built: ${e.message}")
            }
        return badgeVariantPref
    }

    fun getBadgeVariantPref(): BadgeVariantSharedPrefHelper? {
        initBadgeVariantPref()
        badgeVariantPref?.let {
            return it
        }
        return null
    }
}
