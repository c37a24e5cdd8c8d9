/*
 * Settings for IpToms use; default() equals the no-argument constructor.
 */
package ru.telvolin.sso.data

data class SSOConfig(
    val useIpToms: Boolean = false,
    val iptomsBaseUrl: String? = null
) {

    companion object {

        fun default() = SSOConfig()
    }
}
