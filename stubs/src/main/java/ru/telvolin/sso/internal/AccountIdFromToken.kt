// Stand-in for the sign-in SDK's missing internal accountIdFromToken.
package ru.telvolin.sso.internal

import ru.telvolin.sso.data.SSOAccount

/** The account's id inside its identity token, so that two tokens of one account match. */
internal fun accountIdFromToken(token: String): String? = SSOAccount(token).guid
