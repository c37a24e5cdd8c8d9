/*
 * Describes the login intro screen as idle with an optional login type, failed with a throwable,
 * or retrieving the type.
 */
package com.ub.smartresident.ui.start.login.intro

import com.ub.smartresident.models.LoginType

sealed class State {
	class Idle(val loginType: LoginType? = null) : State()
	class Error(val error: Throwable) : State()

	object RetrievingLoginType : State()
}
