/*
 * Writes events to a cache CSV file when the Single is subscribed. It writes a header row, then
 * one row per event with the payload as JSON. On success it yields the file's absolute path and
 * the written event ids, so callers can later delete exactly those rows. Any failure is logged and
 * yields an empty path and an empty id list, not an error.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import android.util.Log
import com.zalnotra.lmsandroid.tracker.csv.CSVWriter
import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFile
import com.zalnotra.lmsandroid.tracker.usecase.GetTrackingEventUseCase.TrackingData
import io.reactivex.Single
import javax.inject.Inject

/**
 * Header column names, kept in the same order as the fields written for each event row.
 */
private const val ROW_HEADER = "time"
private const val ROW_MODULE = "module"
private const val ROW_EVENT = "name"
private const val ROW_PAYLOAD = "payload"

internal class CreateCsvFileUseCaseImpl @Inject constructor(
    private val eventCacheFile: TrackerCacheFile,
    private val csvWriter: CSVWriter
) : CreateCsvFileUseCase {

    private object Const {
        const val TAG = "SyncTrackingEventWorker"
    }

    override fun invoke(fileName: String, events: List<TrackingData>): Single<Pair<String, List<Long>>> {
        return Single.fromCallable {
            return@fromCallable try {
                val csv = eventCacheFile.create(fileName)
                // The inner finally closes the writer even when a row fails, before the outer
                // catch logs the exception.
                try {
                    csvWriter.setup(csv)
                    // Compose data to write in csv file
                    csvWriter.writeNext(
                        arrayOf(ROW_HEADER, ROW_MODULE, ROW_EVENT, ROW_PAYLOAD)
                    )
                    events.forEach {
                        csvWriter.writeNext(
                            arrayOf(
                                it.time.toString(), it.module, it.eventName, it.payload.toGson()
                            )
                        )
                    }
                } finally {
                    csvWriter.close()
                }
                val absolutePath = eventCacheFile.getAbsolutePath(fileName)
                absolutePath to events.map { it.id }
            } catch (e: Exception) {
                Log.e(Const.TAG, e.message, e)
                "" to listOf<Long>()
            }
        }
    }
}
