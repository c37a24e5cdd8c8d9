/*
 * Holds a feature's text plus an optional hint, which may be null.
 */
package com.zentarix.sdk.network.data.v5

data class TariffFeatureDescription(val text: String, val hint: String?)
