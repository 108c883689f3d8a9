/*
 * Copies the file behind a content URI into the app's private "report_problem" folder and, for
 * video MIME types, also saves a PNG frame and reads the duration, handing the resulting paths to
 * WorkManager as output. `create` builds the request carrying the URI string and MIME type.
 * `createWork` reads them back and copies the bytes through `getFile`, which names the copy with
 * `getContentName` and fills it with `createFileFromStream`. A second step then pulls video
 * metadata and writes the thumbnail through `saveThumb`. The output always holds the upload path,
 * a displayed path (the thumbnail, or the copied file for non-videos) and a duration, which is
 * null for non-videos.
 */
package com.zalnotra.lmsandroid.reportproblem.worker

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit

class ExtractBitmapWorker(context: Context, params: WorkerParameters) :
    RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        // If either input is missing, the work fails at once without touching storage, so only
        // requests that carry both keys, as `create` builds them, do any copying.
        val uriString = inputData.getString(EXTRA_URI) ?: return Single.just(Result.failure())
        val mimeType =
            inputData.getString(EXTRA_MIMETYPE) ?: return Single.just(Result.failure())

        // `fromCallable` delays the copy until the Single is subscribed; an exception rethrown by
        // `getFile` ends the Single with an error instead of returning a Result.
        return Single.fromCallable {

            // The path ends with a separator so later code can append names directly, e.g. files
            // dir "/x/files" gives "/x/files/report_problem/".
            val rootDirectory =
                applicationContext.filesDir.absolutePath + File.separator + "report_problem" + File.separator

            val uri = Uri.parse(uriString)
            val photoFile = getFile(uri, rootDirectory)

            Triple(photoFile, rootDirectory, mimeType)
        }.map { (file, rootDirectory, type) ->

            var duration: Long? = null
            // Only MIME types starting with "video", such as "video/mp4", get a frame and
            // duration; "image/jpeg" leaves both null.
            val thumbnail = if (type.startsWith("video")) {
                val metaData = MediaMetadataRetriever()
                try {
                    metaData.setDataSource(applicationContext, Uri.fromFile(file))
                    // The duration metadata is a millisecond count as a string; `toLong` throws if
                    // the retriever returns a non-numeric value.
                    duration = metaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                    metaData.getFrameAtTime()
                } finally {
                    metaData.release()
                }
            } else {
                null
            }

            // A video whose thumbnail could not be saved gets a null displayed path, while
            // non-videos show the copied file itself.
            val displayedFilePath: String? = if (thumbnail != null) {
                saveThumb(thumbnail, file.nameWithoutExtension, rootDirectory)
            } else file.path

            val resultData = Data.Builder()
                .put(EXTRA_UPLOAD_FILE_PATH, file.path)
                .put(EXTRA_DISPLAYED_THUMBNAIL, displayedFilePath)
                .put(EXTRA_DURATION, duration)
                .build()

            Result.success(resultData)
        }
    }

    /**
     * Writes the frame as "video_thumb/thumb_<name>.png" under the root, e.g. copied "clip.mp4"
     * gives ".../report_problem/video_thumb/thumb_clip.png". It returns the path only when
     * `compress` reports success; otherwise it logs any exception and returns null.
     */
    private fun saveThumb(bitmap: Bitmap, videoFileName: String?, rootDirectory: String): String? {
        try {
            val dirPath = rootDirectory + "video_thumb" + File.separator
            val folder = File(dirPath)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // The caller passes `nameWithoutExtension`, which is never null, so the timestamp
            // fallback only applies to other callers.
            val filePath = "$dirPath$VIDEO_THUMB_PREFIX_NAME${videoFileName?.toString() ?: System.currentTimeMillis().toString()}$VIDEO_THUMB_FILE_FORMAT"
            val file = File(filePath)
            // An existing thumbnail with the same name is reused, and `FileOutputStream` truncates
            // it before writing.
            if (!file.exists()) {
                file.createNewFile()
            }
            FileOutputStream(file).use { outputStream ->
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)) {
                    outputStream.flush()
                    return filePath
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Copies the URI's content into `directory` under the provider's display name, overwriting any
     * earlier copy with that name. If `openInputStream` returns null, an empty file is returned.
     * Copy errors are logged and rethrown so the Single fails.
     */
    private fun getFile(uri: Uri, directory: String): File {
        val folder = File(directory)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val fileName = getContentName(applicationContext, uri)
        // Only the last path segment of the provider-supplied name is used
        val file = File(directory + File(fileName).name)
        if (!file.exists()) {
            file.createNewFile()
        }

        try {
            val inputStream = applicationContext.contentResolver.openInputStream(uri)
            inputStream?.use {
                createFileFromStream(it, file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return file
    }

    /**
     * Streams the input to `destination` in 4096-byte chunks and closes only the output stream;
     * the caller's `use` closes the input.
     */
    private fun createFileFromStream(inputStream: InputStream, destination: File) {
        try {
            FileOutputStream(destination).use { os ->
                val buffer = ByteArray(4096)
                var length = 0
                // Copy until read() reports no more bytes
                while ({ length = inputStream.read(buffer);length }() > 0) {
                    os.write(buffer, 0, length)
                }
                os.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Uses the DISPLAY_NAME column of the first row the provider returns. A null cursor, a missing
     * column, no rows or a null value all keep the fallback "file_" followed by the current
     * millisecond count.
     */
    private fun getContentName(context: Context, uri: Uri): String {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        var name = DEFAULT_NAME + System.currentTimeMillis()

        cursor?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && it.moveToFirst()) {
                name = it.getString(nameIndex) ?: name
            }
        }
        return name
    }

    companion object {

        private const val DEFAULT_NAME = "file_"

        private const val VIDEO_THUMB_PREFIX_NAME = "thumb_"

        private const val VIDEO_THUMB_FILE_FORMAT = ".png"

        const val EXTRA_DISPLAYED_THUMBNAIL = "xDisplayedThumbnail"

        const val EXTRA_DURATION = "xDuration"

        const val EXTRA_UPLOAD_FILE_PATH = "xUploadFilePath"

        private const val EXTRA_URI = "xURI"

        private const val EXTRA_MIMETYPE = "xMimeType"

        /**
         * Builds a one-time request that waits until storage is not low, retries with linear
         * backoff, and carries the URI as a string plus the MIME type.
         */
        @JvmStatic
        fun create(
            uri: Uri,
            mimeType: String
        ): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<ExtractBitmapWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresStorageNotLow(true)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.MILLISECONDS)
                .setInputData(
                    Data.Builder()
                        .put(EXTRA_URI, uri.toString())
                        .put(EXTRA_MIMETYPE, mimeType)
                        .build()
                )
                .build()
        }
    }
}
