/*
 * Keeps the media picked for a problem report and publishes it as LiveData. setData decodes a
 * thumbnail off the main thread and wraps it as an image or video. Back on the main thread, it
 * either appends the item or posts a limit warning. removeSelectedFile and reset edit the same
 * backing list and republish it.
 */
package com.zalnotra.lmsandroid.reportproblem.viewmodel

import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnotra.lmsandroid.reportproblem.util.addTo
import com.zalnotra.lmsandroid.reportproblem.widget.UploadFile
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ReportLogViewModel : ViewModel() {

    private val disposable = CompositeDisposable()

    private val filesToUpload = mutableListOf<UploadFile>()

    private val _uploadFiles = MutableLiveData<List<UploadFile>>(emptyList())
    val uploadFiles : LiveData<List<UploadFile>> = _uploadFiles

    private val _event = MutableLiveData<ReportEvent>()
    val event : LiveData<ReportEvent> = _event

    fun setData(mimeType: String,
                uploadFilePath: String,
                displayedThumbFilePath: String,
                duration: Long? = null,
                maxItemsToUpload: Int) {
        // Only the mime type's prefix picks the variant; any type other than image or video fails.
        Single.create<UploadFile> { emitter ->
            when {
                mimeType.startsWith("image") -> {
                    // decodeFile returns null when the thumbnail cannot be decoded, so the item
                    // may carry no bitmap.
                    emitter.onSuccess(UploadFile.Image(uploadFilePath, BitmapFactory.decodeFile(displayedThumbFilePath)))
                }
                mimeType.startsWith("video") -> {
                    emitter.onSuccess(UploadFile.Video(uploadFilePath, BitmapFactory.decodeFile(displayedThumbFilePath), duration))
                }
                else -> {
                    emitter.onError(Throwable("Unsupported upload file type"))
                }
            }
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The limit is checked when each decode finishes, not when setData is called.
                    // For example, with a limit of 3 and 3 items held, a fourth is dropped and
                    // only the warning is posted.
                    if (filesToUpload.size >= maxItemsToUpload) {
                        _event.value = ReportEvent.WarningExceedMaximumItemsToUpload(maxItemsToUpload)
                        return@subscribe
                    }
                    filesToUpload.add(it)
                    // Each post hands observers the same list instance, not a copy.
                    _uploadFiles.value = filesToUpload
                },
                {
                    // Uses the message, falling back to localizedMessage.
                    _event.value = ReportEvent.Error(it.message?: it.localizedMessage)
                }
            ).addTo(disposable)
    }

    fun removeSelectedFile(selectedFile: UploadFile) {
        // Removal matches by data-class equality, and observers are notified only if an item was
        // actually removed.
        if (filesToUpload.remove(selectedFile)) {
            _uploadFiles.value = filesToUpload
        }
    }

    fun reset() {
        filesToUpload.clear()
        _uploadFiles.value = filesToUpload
    }

    override fun onCleared() {
        // Disposes pending decodes so no callback touches LiveData after the view model is
        // cleared.
        disposable.clear()
        super.onCleared()
    }
}
