package ru.telvolin.support_chat

import android.os.Build

internal class AppInfo2(val appInfo: String?) {
    companion object {
        /** Android SDK version of the device as a string. */
        fun getSdkVersion(): String {
            // SDK_INT is the API level as a number, so 33 becomes "33".
            return Build.VERSION.SDK_INT.toString()
        }
    }
}
