// Stand-in for the sign-in SDK's missing internal AccountProfile.
package ru.telvolin.sso.internal

import kotlinx.serialization.Serializable

@Serializable
data class AccountProfile(val msisdn: String, val name: String? = null, val avatarUrl: String? = null, val info: String? = null)
