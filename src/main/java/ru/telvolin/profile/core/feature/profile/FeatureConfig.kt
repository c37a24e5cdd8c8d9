/*
 * Sealed feature settings; BankCards holds just an enabled flag.
 */
package ru.telvolin.profile.core.feature.profile

sealed class FeatureConfig {
    class BankCards(val isEnabled: Boolean) : FeatureConfig()
}
