/*
 * Derives a profile storage file name from an application package name.
 */
package ru.telvolin.profile

object ProfileFileNames {

    fun buildProfileFileName(packageName: String): String {
        return "$packageName.mtsprofile"
    }

}
