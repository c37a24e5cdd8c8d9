package ru.telvolin.profile.utils

import ru.telvolin.profile.data.ProfileFileStorage

/**
 * Loads profile images through the SDK's file storage.
 */
internal class ImageLoader(private val fileStorage: ProfileFileStorage)
