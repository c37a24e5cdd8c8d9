package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

/**
 * One row of the account chooser: the account, how it is shown and whether it can be tapped.
 */
data class AccountItem(
    @JvmField val account: SSOAccount,
    @JvmField val displayName: String? = null,
    @JvmField val avatarUrl: String? = null,
    @JvmField val premium: Boolean = false,
    @JvmField val pay: Boolean = false,
    @JvmField val inProgress: Boolean = false,
    @JvmField val disabled: Boolean = false
)
