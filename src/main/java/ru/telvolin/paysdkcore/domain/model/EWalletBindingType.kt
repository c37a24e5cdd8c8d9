/*
 * Maps a binding-type string to its enum constant by exact match, falling back to UNKNOWN when
 * nothing matches.
 */
package ru.telvolin.paysdkcore.domain.model

enum class EWalletBindingType(val bindingType: String) {
    BOUND_CARD("BOUND_CARD"), UNKNOWN("");

    companion object {
        @JvmStatic
        fun getType(type: String): EWalletBindingType {
            // Comparison is case-sensitive, so "bound_card" returns UNKNOWN.
            for (bindingType in values()) {
                if (bindingType.bindingType == type) {
                    return bindingType
                }
            }
            return UNKNOWN
        }
    }
}
