/*
 * Outcome of a file request: the file on success, otherwise the exception.
 */
package ru.telvolin.vdome.core.backend.models

import java.io.File

sealed class FileResponse {
  class Success(val file: File): FileResponse()
  class Error(val exception: Exception): FileResponse()
}
