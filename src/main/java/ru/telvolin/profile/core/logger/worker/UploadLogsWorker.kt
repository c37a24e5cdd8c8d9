/*
 * Background work that drains the event database. It reads batches of unsent records, posts each
 * through the remote writer and marks it sent. Once it stops, it deletes the sent rows.
 */
package ru.telvolin.profile.core.logger.worker

import android.content.ContentValues
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.core.logger.LogMessage
import ru.telvolin.profile.core.logger.data.LogJson
import ru.telvolin.profile.core.logger.data.SqliteEventsDataSource
import ru.telvolin.profile.core.logger.services.LogUploader

internal class UploadLogsWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val uploader: LogUploader = ProfileServiceLocator.loggerServiceFacade.value

    /**
     * Sends unsent records in batches of up to 100 until a batch comes back empty, a send fails,
     * or no record of a batch could be sent.
     */
    override fun doWork(): Result {
        val dataSource = uploader.dataSource as SqliteEventsDataSource

        while (true) {
            val data = dataSource.getUnsent()

            var hasError = false
            var sentCount = 0

            for (record in data) {
                // Records whose JSON can't be parsed are skipped and stay unsent, so they come
                // back in every later batch.
                val message = try {
                    LogJson.gson.fromJson(record.json, LogMessage::class.java)
                } catch (e: Exception) {
                    null
                } ?: continue

                runCatching { uploader.remoteLogWriter.write(message) }
                    .onSuccess {
                        sentCount++
                        val values = ContentValues().apply {
                            put("is_sent", 1)
                        }
                        // Marking each record right after its send keeps it from being posted
                        // again if the loop stops later.
                        dataSource.dbHelper.writableDatabase.update(
                            "events",
                            values,
                            "_id = ?",
                            arrayOf(record.eventId.toString())
                        )
                    }
                    .onFailure {
                        hasError = true
                    }
                // Stop uploading at the first failed record
                if (hasError) break
            }

            // Stopping when nothing in a batch was sent also ends the loop when a batch holds only
            // unparseable records. For example, 250 unsent records go out as 100, 100 and 50, then
            // an empty batch ends with success.
            if (hasError || data.isEmpty() || sentCount == 0) {
                // Sent rows are deleted only here, on every exit, whether the run succeeds or
                // fails.
                dataSource.dbHelper.writableDatabase.delete(
                    "events",
                    "is_sent = ?",
                    arrayOf("1")
                )
                if (hasError) return Result.failure() else return Result.success()
            }
        }
    }
}
