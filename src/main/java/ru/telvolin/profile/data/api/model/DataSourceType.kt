/*
 * Maps source type strings to enum constants through their value text.
 */
package ru.telvolin.profile.data.api.model

enum class DataSourceType(val value: String) {
    /**
     * Foris sourceType
     */
    FORIS("FORIS"),
    /**
     * GS sourceType
     */
    GS("GS"),
    /**
     * Biometric sourceType
     */
    BIOMETRIC("Biometrics"),
    /**
     * User sourceType
     */
    USER("USER");

    companion object {
        /**
         * The match is case-sensitive, so "Biometrics" gives BIOMETRIC but "BIOMETRIC" falls back
         * to USER.
         */
        fun of(value: String) = values().firstOrNull { it.value == value } ?: USER
    }
}
