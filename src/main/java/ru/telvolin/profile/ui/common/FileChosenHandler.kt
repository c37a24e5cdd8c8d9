/*
 * Hands the URI picked in the file chooser, or null, to the fragment's onFileChosen.
 */
package ru.telvolin.profile.ui.common

import android.net.Uri

internal class FileChosenHandler(
	private val fragment: WebViewFragment<*>
) : Function1<Uri?, Unit> {
	override fun invoke(uri: Uri?) {
		fragment.onFileChosen(uri)
	}
}
