// Stand-in for the sign-in SDK's missing internal PrefsHolder.
package ru.telvolin.sso.internal

import android.content.Context

class PrefsHolder(val context: Context) : AvatarCallback
