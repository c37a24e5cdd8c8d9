/*
 * Defines the authorization scopes as a closed set of singletons, each holding its scope string in
 * id.
 */
package ru.telvolin.estate.common.auth.model

/**
 * Ids are lowercase with underscores; for example, IdentityDoc carries "identity_doc". Uniqueness
 * is not checked.
 */
sealed class AuthScope(val id: String) {
    object Account : AuthScope("account")
    object Address : AuthScope("address")
    object Documents : AuthScope("documents")
    object Email : AuthScope("email")
    object IdentityDoc : AuthScope("identity_doc")
    object OpenId : AuthScope("openid")
    object PersonalData : AuthScope("personal_data")
    object Phone : AuthScope("phone")
    object Profile : AuthScope("profile")
    object Sso : AuthScope("sso")
    object Ssom : AuthScope("ssom")
    object Sub : AuthScope("sub")
    object UserAddress : AuthScope("user_address")
}
