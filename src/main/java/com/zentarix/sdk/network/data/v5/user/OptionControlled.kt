package com.zentarix.sdk.network.data.v5.user

/**
 * Holds the options map of a user; the extensions in OptionControlledKt read its flags.
 */
interface OptionControlled {
    val options: Map<String, Any>
}
