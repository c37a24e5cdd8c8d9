/*
 * Chrome client for a WebViewFragment that logs page console errors and handles camera and file
 * chooser requests. A camera request is granted at once if the app already holds the permission;
 * otherwise it is parked on fragment.viewModel and the CAMERA permission is requested. File
 * chooser callbacks are likewise stored on the view model, and the accept types decide which
 * picker the fragment's pickImageMediator opens.
 */
package ru.telvolin.profile.ui.common

import android.Manifest.permission.CAMERA
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ConsoleMessage.MessageLevel.ERROR
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import ru.telvolin.profile.utils.SdkLogger

internal class WebViewChromeClient(private val fragment: WebViewFragment<*>) : WebChromeClient() {
	override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
		if (consoleMessage.messageLevel() == ERROR) {
			SdkLogger.e(
				"WebViewFragment",
				consoleMessage.formatConsoleMessage()
			)
		}
		return super.onConsoleMessage(consoleMessage)
	}

	override fun onPermissionRequest(request: PermissionRequest) {
		if (fragment.isCameraPermissionGranted()) {
			request.grant(request.resources)
		} else {
			fragment.viewModel.permissionRequest = request
			fragment.requestPermissions.launch(CAMERA)
		}
	}

	override fun onShowFileChooser(
		webView: WebView?,
		filePathCallback: ValueCallback<Array<Uri>>?,
		fileChooserParams: FileChooserParams?,
	): Boolean {
		fragment.viewModel.fileChooserCallback = filePathCallback

		// Accept types may be extensions such as ".pdf", which map to "application/pdf"; a type
		// MimeTypeMap does not know is kept as given.
		val mimeFilter = fileChooserParams
			?.acceptTypes
			?.map { type ->
				val fileType = type.removePrefix(".")
				MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType) ?: type
			}

		// If any image type is accepted, the camera permission launcher runs instead of the
		// chooser. With null params nothing is launched, but true is still returned and the
		// callback stays stored.
		if (mimeFilter?.any { it.startsWith("image/") } == true) {
			fragment.pickImageMediator.permissionLauncher.launch(CAMERA)
		} else if (mimeFilter != null) {
			fragment.pickImageMediator.launchChooser(false, mimeFilter)
		}

		return true
	}

	private companion object {

		fun ConsoleMessage.formatConsoleMessage(): String {
			return "WEBVIEW CONSOLE: [${sourceId()}:${lineNumber()}]${message()}"
		}

	}
}
