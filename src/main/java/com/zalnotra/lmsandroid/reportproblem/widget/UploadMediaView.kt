/*
 * Vertical container for the media attached to a problem report: it inflates its own layout, shows
 * the files in a horizontal list, and passes gallery clicks and remove clicks on to a single
 * listener set by the host.
 */
package com.zalnotra.lmsandroid.reportproblem.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotra.lmsandroid.reportproblem.databinding.LayoutUploadMediaBinding

/**
 * Picked photos and videos of a report: a list with remove buttons and a button to pick more from the gallery.
 */
class UploadMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Listener {
        fun openGallery()
        fun onRemoveItem(selectedItem: UploadFile)
    }

    private val binding: LayoutUploadMediaBinding

    private var listener: Listener? = null

    /**
     * Remove taps go to whatever listener is current at tap time; taps before setListener is
     * called are dropped.
     */
    private val adapter = UploadMediaAdapter { listener?.onRemoveItem(it) }

    val maximumFilesToUpload: Int = MAXIMUM_FILES_TO_UPLOAD

    init {
        orientation = VERTICAL
        binding = LayoutUploadMediaBinding.inflate(LayoutInflater.from(context), this)
        binding.rvMedia.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMedia.adapter = adapter
        binding.btnSelectFromGallery.setOnClickListener { listener?.openGallery() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(files: List<UploadFile>) {
        // toList hands the adapter its own list, so later changes to the caller's list do not
        // reach it.
        adapter.mediaPaths = files.toList()
    }

    companion object {
        private const val MAXIMUM_FILES_TO_UPLOAD = 5
    }
}
