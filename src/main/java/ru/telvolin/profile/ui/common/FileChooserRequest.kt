/*
 * Options that FileChooserLauncher passes to FileChooserContract for one launch.
 */
package ru.telvolin.profile.ui.common

internal class FileChooserRequest(
    val captureEnabled: Boolean,
    val pickerEnabled: Boolean,
    val mimeTypes: List<String>,
    val fileName: String?
)
