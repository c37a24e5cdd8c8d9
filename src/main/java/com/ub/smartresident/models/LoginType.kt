/*
 * Closed set of two login kinds, so when checks can be exhaustive.
 */
package com.ub.smartresident.models

sealed class LoginType {

    object Internal : LoginType()
    object Sso : LoginType()

}
