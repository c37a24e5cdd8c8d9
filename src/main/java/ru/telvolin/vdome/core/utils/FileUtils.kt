/*
 * Brings picked or downloaded files into app storage and exposes them through a FileProvider.
 * copyInApp streams a content URI into the first usable app directory. For picture types with a
 * JPEG, TIFF or PNG extension it re-encodes the copy upright from its EXIF orientation, then
 * returns a provider URI. removeFileFromUri and getFileFromUri map such URIs back by rebuilding a
 * cleaned name in that directory. Other helpers rotate and scale bitmaps, read EXIF orientation,
 * download into the cache, wipe the app directory and derive names and types. PickImage offers
 * gallery and camera in one chooser and keeps the camera target between createIntent and
 * parseResult.
 */
package ru.telvolin.vdome.core.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.telvolin.vdome.core.R
import ru.telvolin.vdome.core.backend.models.FileResponse

class FileUtils {
    companion object {
        /**
         * Rotates the whole bitmap. Bitmap.createBitmap sizes the output to the bounds of the
         * rotated rectangle, so 90 or 270 degrees swaps width and height. filter asks for bilinear
         * sampling. With 0 degrees the matrix is identity, and createBitmap may hand back src
         * itself rather than a copy.
         */
        @JvmStatic
        fun createRotatedBitmap(src: Bitmap, degrees: Float, filter: Boolean): Bitmap {
            val matrix = Matrix()
            val width = src.width
            val height = src.height
            matrix.postRotate(degrees)

            return Bitmap.createBitmap(src, 0, 0, width, height, matrix, filter)
        }

        /**
         * The scale is set first and the rotation is post-applied, so scaling works in the source
         * axes before the turn. Example: a 200x100 source with dstWidth 100 and dstHeight 50 gives
         * sx = sy = 0.5, and a 90 degree turn then yields a 50x100 bitmap. The dst sizes therefore
         * describe the image before rotation. No scale is set when the sizes already match.
         */
        @JvmStatic
        fun createScaledRotatedBitmap(
            src: Bitmap,
            dstWidth: Int,
            dstHeight: Int,
            degrees: Float,
            filter: Boolean
        ): Bitmap {
            val matrix = Matrix()
            val width = src.width
            val height = src.height
            if (width != dstWidth || height != dstHeight) {
                val sx = dstWidth.toFloat() / width
                val sy = dstHeight.toFloat() / height
                matrix.setScale(sx, sy)
            }

            matrix.postRotate(degrees)
            return Bitmap.createBitmap(src, 0, 0, width, height, matrix, filter)
        }

        /**
         * Reads the EXIF orientation from a content stream and maps the rotate tags to clockwise
         * degrees. Mirrored or transposed orientations, a missing tag, a null stream and any
         * IOException all give 0. The tag is read twice, the first time only for the log line.
         */
        @JvmStatic
        fun getImageOrientation(uri: Uri, context: Context): Float {
            return try {
                context.contentResolver.openInputStream(uri).use { stream ->
                    if (stream == null) return@use 0f
                    val ei = ExifInterface(stream)
                    LogUtils.d(
                        "exif",
                        "rotation: " + ei.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )
                    )
                    val orientation = ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                        else -> 0f
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                0f
            }
        }

        /**
         * Same mapping as the Uri overload, but ExifInterface opens the path itself. An unreadable
         * file also yields 0 through the IOException branch.
         */
        @JvmStatic
        fun getImageOrientation(imagePath: String): Float {
            return try {
                val ei = ExifInterface(imagePath)
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f

                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f

                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f

                    else -> 0f
                }
            } catch (e: IOException) {
                e.printStackTrace()
                0f
            }
        }


        /**
         * Returns the first candidate that currently exists as a directory, preferring
         * app-specific external storage over internal, and files over cache. Returns null when
         * none exists. Every store and lookup below goes through this, so they agree only while
         * the set of existing candidates stays the same.
         */
        private fun getDefaultDirPath(context: Context): File? {
            val candidateDirs = arrayOf(
                context.getExternalFilesDir(null), context.externalCacheDir,
                context.filesDir, context.cacheDir
            )
            for (file in candidateDirs) {
                if (file != null && file.isDirectory) {
                    return file
                }
            }
            return null
        }

        /**
         * Saves the URL body under its last path segment inside cacheDir. A URL without path
         * segments makes last() throw. That exception, like network or I/O errors, is returned as
         * FileResponse.Error rather than thrown.
         */
        fun downloadToCache(url: String, context: Context): FileResponse {
            return try {
                val uri = Uri.parse(url)
                val filename = uri.pathSegments.last()
                val cacheDir = context.cacheDir
                val file = File(cacheDir, filename)
                // Rejects names that resolve outside cacheDir. For example, a segment of ".." has
                // the parent of cacheDir as its canonical path. Appending the separator also stops
                // a sibling directory whose path merely starts with the same text.
                if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $filename")
                }

                // use closes both streams even when the copy fails. An existing file with the same
                // name is overwritten.
                URL(url).openStream().use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                FileResponse.Success(file)
            } catch (e: Exception) {
                FileResponse.Error(e)
            }
        }

        /**
         * Copies the content behind src into the default app directory as outputName, overwriting
         * any file of that name. It returns a FileProvider URI with applicationId as authority, so
         * a provider with that authority must cover the directory. Returns null when the resolver
         * gives no stream.
         */
        fun copyInApp(
            src: Uri,
            outputName: String,
            applicationId: String,
            context: Context
        ): Uri? {

            val file = File(getDefaultDirPath(context), outputName)

            context.contentResolver.openInputStream(src).use { input ->
                input ?: return null
                FileOutputStream(file).use { outStream ->
                    val bufferSize = 1024
                    val buffer = ByteArray(bufferSize)
                    var len = 0
                    // read returns -1 at end of stream, which ends the loop. The assignment inside
                    // the condition also keeps the byte count for the partial last write.
                    while (input.read(buffer).also { len = it } > 0) {
                        outStream.write(buffer, 0, len)
                    }
                }
            }

            // Picture-type files are re-encoded at quality 50 and made upright. The returned URI
            // then points to the rewritten file under the same name.
            return if (isImage(file, context)) {
                compressImageAndRotate(file, 50, context, applicationId)
            } else {
                FileProvider.getUriForFile(context, applicationId, file)
            }
        }

        /**
         * Deletes the default directory and everything in it, swallowing any failure. The finally
         * block recreates the directory, so getDefaultDirPath keeps choosing it afterwards instead
         * of falling through to the next candidate. URIs handed out for files stored there stop
         * resolving.
         */
        fun clearFileCache(context: Context) {
            var defaultDir: File? = null
            try {
                defaultDir = getDefaultDirPath(context)
                if (defaultDir != null && defaultDir.isDirectory) {
                    removeDir(defaultDir)
                }
            } catch (e: Exception) {
            } finally {
                if (defaultDir != null && !defaultDir.exists()) {
                    defaultDir.mkdirs()
                }
            }
        }

        /**
         * Deletes depth-first, children before the entry itself. It stops at the first entry that
         * can't be deleted and returns false, leaving the rest in place. A plain file skips the
         * loop and is deleted directly.
         */
        private fun removeDir(dir: File): Boolean {
            if (dir.isDirectory) {
                val children = dir.list()
                if (children != null) {
                    for (i in children.indices) {
                        val success = removeDir(File(dir, children[i]))
                        if (!success) {
                            return false
                        }
                    }
                }
            }

            return dir.delete()
        }

        /**
         * Only URIs whose authority equals applicationId are touched, so foreign content URIs are
         * ignored. The file is found by rebuilding its name with getFilename, not by asking the
         * provider, and errors are ignored.
         */
        fun removeFileFromUri(uri: Uri, applicationId: String, context: Context) {
            if (uri.authority != applicationId) return
            try {
                val file = File(getFullPath(uri, context))
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Same lookup as removeFileFromUri. Returns null for a foreign authority, a missing file
         * or any error while building the path.
         */
        fun getFileFromUri(uri: Uri, applicationId: String, context: Context): File? {
            if (uri.authority != applicationId) return null
            return try {
                val file = File(getFullPath(uri, context))
                if (file.exists()) {
                    file
                } else null
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Decodes the image, rotates its pixels by the EXIF angle and writes it to
         * "<name>.compress". It then deletes the original, renames the new file to the original
         * name and writes back the saved EXIF tags. Other extensions are returned unchanged as a
         * provider URI.
         */
        private fun compressImageAndRotate(
            filepath: File,
            quality: Int,
            context: Context,
            applicationId: String
        ): Uri {
            val compressFormat = getCompressFormat(filepath)
            return if (compressFormat != null) {
                // The tags have to be read before the original is deleted below, because
                // Bitmap.compress writes no EXIF data.
                val metaTags = getImageMetaTags(filepath)

                val compressedFile =
                    File(getDefaultDirPath(context), "${filepath.name}.compress").also {
                        it.createNewFile()
                    }
                val inStream = filepath.inputStream()
                val outStream = compressedFile.outputStream()
                var image = BitmapFactory.decodeStream(inStream)
                metaTags[ExifInterface.TAG_ORIENTATION]?.let { orientation ->
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90.toString() -> 90f
                        ExifInterface.ORIENTATION_ROTATE_180.toString() -> 180f
                        ExifInterface.ORIENTATION_ROTATE_270.toString() -> 270f
                        else -> 0f
                    }.also { degrees ->
                        if (degrees > 0) {
                            image = createRotatedBitmap(
                                src = image,
                                degrees = degrees,
                                filter = true
                            )
                            // The pixels are already upright, so the orientation entry is set to
                            // null, and saveImageMetaTags skips null values. Example:
                            // ORIENTATION_ROTATE_90 gives 90 degrees, the bitmap turns, and the
                            // new file gets no orientation tag that would turn it again.
                            metaTags[ExifInterface.TAG_ORIENTATION] = null
                        }
                    }
                }
                // For PNG, Bitmap.compress ignores quality because the format is lossless. Names
                // ending in tif or tiff receive JPEG bytes.
                image.compress(compressFormat, quality, outStream)
                outStream.close()

                // The original must be gone before renameFileInApp runs, since that method does
                // nothing when the target name already exists.
                filepath.delete()
                val compressedFilepath = renameFileInApp(compressedFile.name, filepath.name, context)
                compressedFile.delete()

                val file = saveImageMetaTags(metaTags, compressedFilepath)
                FileProvider.getUriForFile(context, applicationId, file)
            } else FileProvider.getUriForFile(context, applicationId, filepath)
        }

        @Suppress("unused")
        private fun compressImage(
            filepath: File,
            quality: Int,
            context: Context,
            applicationId: String
        ): Uri {

            val compressFormat = getCompressFormat(filepath)

            return if (compressFormat != null) {
                val metaTags = getImageMetaTags(filepath)

                val compressedFile =
                    File(getDefaultDirPath(context), "${filepath.name}.compress").also { it.createNewFile() }
                val inStream = filepath.inputStream()
                val outStream = compressedFile.outputStream()
                val image = BitmapFactory.decodeStream(inStream)
                image.compress(compressFormat, quality, outStream)
                outStream.close()

                filepath.delete()
                val compressedFilepath = renameFileInApp(compressedFile.name, filepath.name, context)
                compressedFile.delete()

                val file = saveImageMetaTags(metaTags, compressedFilepath)
                FileProvider.getUriForFile(context, applicationId, file)

            } else FileProvider.getUriForFile(context, applicationId, filepath)
        }

        /**
         * Renames within the default directory only when the source exists and the target is free;
         * otherwise nothing moves. The target File is returned either way, so callers can't tell
         * whether the rename happened.
         */
        private fun renameFileInApp(oldName: String, newName: String, context: Context): File {
            val oldFile = File(getDefaultDirPath(context), oldName)
            val newFile = File(getDefaultDirPath(context), newName)
            if (oldFile.exists() && !newFile.exists()) {
                oldFile.renameTo(newFile)
            }
            return newFile
        }

        /**
         * Picks the encoder from the extension as MimeTypeMap parses it from the path. The
         * comparison is case-sensitive, so "JPG" or any unlisted extension returns null, and the
         * caller then skips compression.
         */
        private fun getCompressFormat(filepath: File): Bitmap.CompressFormat? {
            return when (MimeTypeMap.getFileExtensionFromUrl(filepath.path)) {
                "jpeg", "jpg", "tiff", "tif" -> Bitmap.CompressFormat.JPEG
                "png" -> Bitmap.CompressFormat.PNG
                else -> null
            }
        }

        /**
         * Captures only the orientation tag, and only for jpeg or jpg names. Each key starts as
         * null and is then filled, so a missing tag stays null. Other formats give an empty map,
         * which saveImageMetaTags treats as nothing to restore.
         */
        private fun getImageMetaTags(filepath: File): MutableMap<String, String?> {
            return if (MimeTypeMap.getFileExtensionFromUrl(filepath.path) in arrayOf(
                    "jpeg",
                    "jpg"
                )
            ) {
                val tags = arrayOf(
                    ExifInterface.TAG_ORIENTATION,
                )
                val exif = ExifInterface(filepath.path)
                tags.associateWith<String, String?> { null }.toMutableMap()
                    .apply { keys.forEach { key -> this[key] = exif.getAttribute(key) } }
            } else mutableMapOf()
        }

        /**
         * Writes every non-null tag into the file and saves it. The same File is returned.
         */
        private fun saveImageMetaTags(metaTags: Map<String, String?>, filepath: File): File {
            if (metaTags.isEmpty()) return filepath

            val exif = ExifInterface(filepath.path)
            metaTags.forEach { (key, value) ->
                if (value != null) exif.setAttribute(key, value)
            }
            exif.saveAttributes()
            return filepath
        }

        /**
         * The overloads turn a path into a Uri. A plain path parses with no scheme, so
         * getDocumentType falls back to the name's extension.
         */
        private fun isImage(filepath: File, context: Context): Boolean {
            return isImage(filepath.path, context)
        }

        private fun isImage(filename: Uri, context: Context): Boolean {
            return getDocumentType(filename, context) == DocumentFileType.PICTURE
        }

        private fun isImage(filename: String, context: Context): Boolean {
            val contentUri = Uri.parse(filename)
            return isImage(contentUri, context)
        }

        /**
         * For content URIs this uses the resolver's MIME type; otherwise it uses the last
         * segment's extension with a leading dot. Example: "/x/photo.png" has no scheme, so "png"
         * becomes ".png" and is compared with each type's getFileTypes entries. A MIME type keeps
         * its slash and is compared as it is. Types are scanned in declaration order, and the
         * first match wins.
         */
        private fun getDocumentType(uri: Uri, context: Context): DocumentFileType {
            var extension: String? = null

            //Check uri format to avoid null
            if (!TextUtils.isEmpty(uri.scheme) && uri.scheme == ContentResolver.SCHEME_CONTENT) {
                //If scheme is a content
                extension = context.contentResolver.getType(uri)
            }
            if (TextUtils.isEmpty(extension)) {
                extension = getLastSegment(uri)?.takeIf { it.isNotEmpty() } ?: uri.toString()
                extension = getFileExtension(extension)
                if (TextUtils.isEmpty(extension)) {
                    return DocumentFileType.UNKNOWN_TYPE
                }
            }
            if (!extension.isNullOrEmpty() && !extension.contains("/")) {
                extension = ".$extension"
            }
            for (documentType in DocumentFileType.values()) {
                for (mimeType in documentType.getFileTypes()) {
                    if (mimeType == extension) {
                        return documentType
                    }
                }
            }
            return DocumentFileType.UNKNOWN_TYPE
        }

        /**
         * Returns the text after the last "/", or after the last backslash when there is no slash.
         * It is empty when neither occurs: "a/b.png" gives "b.png", and "photo" gives "".
         */
        private fun getLastSegment(uri: String): String {
            var separatorIndex = uri.lastIndexOf("/")

            if (separatorIndex == -1) {
                separatorIndex = uri.lastIndexOf("\\")
            }

            return if (separatorIndex == -1) {
                ""
            } else {
                uri.substring(separatorIndex + 1)
            }
        }

        /**
         * Prefers the Uri's own last path segment and splits the string only when that segment is
         * null or empty.
         */
        private fun getLastSegment(uri: Uri): String? {
            return uri.lastPathSegment?.takeIf { it.isNotEmpty() } ?: getLastSegment(uri.toString())
        }

        /**
         * Rebuilds the path of a file the app handed out: the default directory plus the name
         * getFilename derives from the URI. It finds the stored file only when that cleaned name
         * equals the name used when writing it.
         */
        private fun getFullPath(uri: Uri, context: Context): String {
            return String.format("/%s/%s", getDefaultDirPath(context), getFilename(uri, context))
        }

        /**
         * The extension is lower-cased first, so "JPG" and "jpg" map to the same MIME type.
         * Returns null when there is no extension or MimeTypeMap doesn't know it.
         */
        private fun getMimeType(filename: String): String? {
            val extension = getFileExtensionFromUrl(filename)
            val lowercaseExtension = extension.lowercase()
            return if (lowercaseExtension.isNotEmpty()) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercaseExtension)
            } else null
        }

        fun getMimeType(uri: Uri): String? {
            return getMimeType(uri.toString())
        }

        private fun getFileExtensionFromUrl(urlString: String): String {
            if(TextUtils.isEmpty(urlString)) return ""
            var url = urlString
            val fragment = url.lastIndexOf('#')
            if (fragment > 0) {
                url = url.substring(0, fragment)
            }
            val query = url.lastIndexOf('?')
            if (query > 0) {
                url = url.substring(0, query)
            }
            val filenamePos = url.lastIndexOf('/')
            val filename = if (0 <= filenamePos) url.substring(filenamePos + 1) else url

            if (filename.isNotEmpty()) {
                val dotPos = filename.lastIndexOf('.')
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1)
                }
            }
            return ""
        }

        /**
         * Uses DISPLAY_NAME from the provider for content URIs, and the last path segment
         * otherwise. The name is URL-decoded and stripped of whitespace and the listed symbols. If
         * the result has no extension that MimeTypeMap knows, the extension for the resolver's
         * MIME type is appended. Returns "" when no name was found at all.
         */
        fun getFileName(uri: Uri, context: Context): String {
            var result: String? = null
            if (uri.scheme.equals("content")) {
                context.contentResolver.query(uri, null, null, null, null)
                    .use { cursor ->
                        if (cursor != null && cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if(index != -1)
                                result = cursor.getString(index)
                        }
                    }
            } else {
                result = uri.lastPathSegment
            }
            result = try {
                result?.let { URLDecoder.decode(it, "UTF-8") }
            } catch (e: UnsupportedEncodingException) {
                result
            }
            result?.let {
                val noSpaces = Regex("[\\s]").replace(it, "")
                result =  Regex("[-+=^:;,&%?()*@#!/]").replace(noSpaces, "")
                val chunks = result!!.split(".")
                // Only names with two or more dots are rebuilt, keeping just the last dot:
                // "my.photo.v2.jpg" splits into four chunks and becomes "myphotov2.jpg". "a.b"
                // stays as it is.
                if(chunks.size > 2){
                    result = ""
                    val limit = chunks.size - 1
                    for(index in 0 until limit)
                        result += chunks[index]
                    result += "." + chunks[limit]
                }



                if (getMimeType(result!!) == null) {
                    result += "." + MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(context.contentResolver.getType(uri))
                }

                if (result!!.isEmpty()) {
                    throw Exception("null or empty file name")
                } else
                    return result!!
            }
            return ""
        }

        private fun getFilename(filepath: String, context: Context): String {
            val uri = Uri.parse(filepath)
            return getFilename(uri, context)
        }

        /**
         * Takes the last segment, removes its extension suffix and then strips the listed symbols
         * and all dots. It trims characters up to space and re-adds the extension. Example:
         * ".../my-photo.jpg" gives extension "jpg", base "my-photo", cleaned "myphoto" and result
         * "myphoto.jpg".
         */
        private fun getFilename(filepath: Uri, context: Context): String {
            val extension = getFileExtension(filepath, context)
            val extensionSuffix = if (extension.isEmpty()) extension else ".$extension"
            val filename = (getLastSegment(filepath)?.takeIf { it.isNotEmpty() }
                ?: filepath.toString())
                .replace(Regex(extensionSuffix), "")
                .replace(Regex("[-+=^:;,&%.?()*@#!<>/\"|]"), "")
            return filename.trim { it <= ' ' } + extensionSuffix
        }

        /**
         * Returns the text after the last dot, so "a.b.jpg" gives "jpg". There is no extension
         * when the name has no dot or its last dot is the first character, as in ".env".
         */
        private fun getFileExtension(fileName: String): String {
            val dot = fileName.lastIndexOf(".")
            return if (dot == -1 || dot == 0) {
                ""
            } else {
                fileName.substring(dot + 1)
            }
        }

        /**
         * Takes the extension from the URI text. For a content URI without one, it falls back to
         * the extension MimeTypeMap gives for the resolver's MIME type. Returns "" when neither
         * yields one.
         */
        private fun getFileExtension(filepath: Uri, context: Context): String {
            var extension = getFileExtension(filepath.toString())
            if (extension.isEmpty() && !TextUtils.isEmpty(filepath.scheme)
                && filepath.scheme == ContentResolver.SCHEME_CONTENT
            ) {
                extension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(filepath))
                        ?: ""
            }
            if (extension.isEmpty()) extension = getFileExtension(filepath.toString())
            return extension
        }

        /**
         * Registers PickImage on the fragment and forwards only non-null URIs, so a cancel reaches
         * no callback. Like any registerForActivityResult call, it has to run before the fragment
         * is started.
         */
        fun Fragment.setupDocumentPicker(
            onPicked: (Uri) -> Unit
        ) = registerForActivityResult(PickImage()) { imageUri ->
            imageUri?.let(onPicked)
        }
        /**
         * The MIME string becomes the gallery intent's type. The camera option is offered
         * regardless of it.
         */
        fun ActivityResultLauncher<String>.pickImage() = launch("image/*")

        /**
         * The chooser shows the gallery picker as its main intent and camera capture as an extra
         * initial intent. The result is the gallery URI from the intent data, or else the camera
         * file URI prepared in createIntent.
         */
        class PickImage : ActivityResultContract<String, Uri?>() {

            companion object {
                /**
                 * The camera file name is a local-time stamp of year, month and day, an
                 * underscore, then hour, minute and second, followed by ".jpeg".
                 */
                private const val cameraFilePattern = "yyyyMMdd_HHmmss"
            }

            // This is set in createIntent and read in parseResult. A contract rebuilt after its
            // screen or process was recreated has none, and a camera result then gives null.
            var cameraFileUri: Uri? = null

            // A new camera target URI is made on every launch, even if the user then picks from
            // the gallery. Only the camera app writes the file itself.
            override fun createIntent(context: Context, input: String): Intent {
                // Prepare camera intent
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    cameraFileUri = getUriForCameraImage(context)
                    putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri)
                }

                // Prepare gallery intent
                val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = input
                }

                return Intent
                    .createChooser(galleryIntent, context.getString(R.string.choose_image))
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            }

            // Uses context.packageName as the FileProvider authority, unlike the helpers above
            // that take applicationId, and places the file in the default directory.
            private fun getUriForCameraImage(context: Context) =
                FileProvider.getUriForFile(
                    context,
                    context.packageName,
                    File(
                        getDefaultDirPath(context),
                        SimpleDateFormat(cameraFilePattern, Locale.getDefault()).format(Date()) + ".jpeg"
                    )
                )

            // A non-OK result, including cancel, gives null. A result carrying data is treated as
            // a gallery pick; otherwise the camera is assumed to have written to cameraFileUri.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
                if (resultCode != Activity.RESULT_OK) return null

                return if (intent?.data != null) {
                    intent.data
                } else {
                    cameraFileUri
                }
            }

            // Returning null means there is no immediate result, so every launch goes to the
            // chooser.
            override fun getSynchronousResult(context: Context, input: String) = null
        }
    }
}
