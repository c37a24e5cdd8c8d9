// Stand-in for the sign-in SDK's missing internal AccountApi.
package ru.telvolin.sso.internal

import android.content.Context

internal class AccountApi(val context: Context, val store: AccountStore2)
