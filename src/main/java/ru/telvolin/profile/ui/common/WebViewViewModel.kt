/*
 * ViewModel layer that adds to BaseWebViewViewModel a network-state monitor, a loading flag, and
 * pending WebView permission and file-chooser requests. The monitor starts when the ViewModel is
 * created and stops in onCleared after the base cleanup has run. Each pending request is answered
 * once and then dropped.
 */
package ru.telvolin.profile.ui.common

import android.content.Context
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.lifecycle.MutableLiveData
import ru.telvolin.profile.core.connection.ConnectionMonitor
import ru.telvolin.profile.core.connection.NetworkStateManager
import ru.telvolin.profile.core.net.ConnectivityChecker

abstract class WebViewViewModel(
    context: Context
) : BaseWebViewViewModel(context.applicationContext) {

    /**
     * Declared lazy, but connectionState below reads it right away, so it is still built during
     * construction.
     */
    private val connectionHelper by lazy { createConnectionHelper(context) }
    val isLoading = MutableLiveData(false)
    val connectionState = connectionHelper.connectionState
    /**
     * Holds the value read once at construction and does not follow later changes.
     */
    var connected = connectionState.value
    var permissionRequest: PermissionRequest? = null
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    init {
        connectionHelper.start()
    }

    override fun onCleared() {
        super.onCleared()
        connectionHelper.stop()
    }

    fun respondToPermission(allowed: Boolean) {
        permissionRequest?.apply {
            if (allowed) {
                // Grants every resource the page requested. There is no partial grant.
                grant(resources)
            } else {
                deny()
            }
        }
        permissionRequest = null
    }

    fun completeFileChooser(uri: Uri?) {
        // A null Uri is delivered as an empty array rather than as null.
        fileChooserCallback?.onReceiveValue(uri?.let { arrayOf(it) } ?: emptyArray())
        // Cleared so that the same callback is not invoked a second time.
        fileChooserCallback = null
    }

    private companion object {
        fun createConnectionHelper(context: Context): ConnectionMonitor {
            val applicationContext = context.applicationContext
            return NetworkStateManager(applicationContext, ConnectivityChecker(applicationContext))
        }
    }
}
