/*
 * Keeps service alias strings as compile-time constants, so callers compare against one shared
 * spelling.
 */
package com.ub.smartresident.data.remote.dto

/** Service name aliases */
object ServiceAlias {
    /**
     * Values are lowercase snake case; changing one changes every comparison made through its
     * constant.
     */
    const val INVOICE = "invoice"
    const val CLOUD_ARCHIVE = "cloud_archive"
    const val B2C_DIRECT_CONTRACTS = "b2c_direct_contracts"
    const val APP_CALL = "app_call"
    const val PIN_SERVICE = "pin_service"
    const val ULTRA_SERVICE = "ultra_service"
    const val ISSUE = "issue"
    const val KEYS_ACCS = "keys_accs"
    const val METERS = "meters"
    const val MARKETPLACE = "marketplace"
}
