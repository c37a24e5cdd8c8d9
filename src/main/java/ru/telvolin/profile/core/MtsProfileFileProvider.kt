/*
 * Subclasses FileProvider without adding any behaviour of its own.
 */
package ru.telvolin.profile.core

import androidx.core.content.FileProvider

public class MtsProfileFileProvider : FileProvider()
