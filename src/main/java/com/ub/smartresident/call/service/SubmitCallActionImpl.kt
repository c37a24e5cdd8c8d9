/*
 * Sends each Action to IncomingCallService as a Parcelable extra under call_action_arg.
 * Hide-notification and incoming-call actions use startForegroundService, and every other action
 * uses a plain startService.
 */
package com.ub.smartresident.call.service

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.core.content.ContextCompat
import javax.inject.Inject

class SubmitCallActionImpl @Inject constructor(private val context: Context) : SubmitCallAction {
	override fun invoke(action: Action) {
		Log.d("DEBUG_startForeground", "$action")
		// HideNotification is matched by equality, and the other three actions by subtype check.
		val startsInForeground =
			action == Action.HideNotification ||
					action is Action.HandleIncomingCall ||
					action is Action.StartIncomingForeground ||
					action is Action.AutoOpenForeground
		
		if (startsInForeground) {
			ContextCompat.startForegroundService(
				context,
				Intent(context, IncomingCallService::class.java).apply {
					// The cast throws ClassCastException for any Action subtype that is not
					// Parcelable.
					putExtra("call_action_arg", action as Parcelable)
				}
			)
		} else {
			context.startService(Intent(context, IncomingCallService::class.java).apply {
				putExtra("call_action_arg", action as Parcelable)
			})
		}
	}
}
