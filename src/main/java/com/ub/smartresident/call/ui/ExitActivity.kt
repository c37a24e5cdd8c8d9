/*
 * Activity that finishes itself as soon as it is created, and is launched with flags that clear
 * its task, so starting it ends the app's visible activity stack.
 */
package com.ub.smartresident.call.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ExitActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // NEW_TASK lets a non-activity context start it, and CLEAR_TASK finishes every
            // activity already in that task.
            return Intent(context, ExitActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
