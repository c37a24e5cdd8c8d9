package com.ub.smartresident.call.interactor

import android.app.KeyguardManager
import android.content.Context
import javax.inject.Inject

class IsScreenLockedImpl @Inject constructor(
    private val context: Context
) : IsScreenLocked {
    override fun invoke(): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
}
