/*
 * Fills one media row: a thumbnail or placeholder, and a play icon and duration label shown only
 * for videos. It also stores the row position on the remove button for the adapter's click
 * handler.
 */
package com.zalnotra.lmsandroid.reportproblem.widget

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnotra.lmsandroid.reportproblem.R
import com.zalnotra.lmsandroid.reportproblem.databinding.ItemMediaBinding
import com.zalnotra.lmsandroid.reportproblem.util.toDisplayedDuration

class UploadMediaViewHolder(private val binding: ItemMediaBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uploadFile: UploadFile, position: Int) {
        val isVideo = uploadFile is UploadFile.Video

        if (isVideo) {
            val displayedDuration = (uploadFile as UploadFile.Video).duration.toDisplayedDuration()
            binding.tvDuration.apply {
                text = displayedDuration
                // A blank formatted duration hides the label.
                visibility = if (displayedDuration.isNotBlank()) { View.VISIBLE } else { View.GONE}
            }
        } else {
            // Hiding must be explicit, because a recycled holder may still show an earlier video's
            // duration.
            binding.tvDuration.visibility = View.GONE
        }

        binding.ivThumb.isSelected = isVideo
        binding.ivPlay.visibility = if (isVideo) { View.VISIBLE } else { View.GONE}
        // The adapter's remove listener reads this tag to find the item.
        binding.ivRemove.tag = position
        
        // A null bitmap, for example after a failed decode, shows the placeholder. Either branch
        // replaces any image left from a recycled row.
        uploadFile.displayedBitmap?.let {
            binding.ivThumb.setImageBitmap(it)
        } ?: kotlin.run {
            binding.ivThumb.setImageDrawable(ContextCompat.getDrawable(binding.ivThumb.context, R.drawable.bg_place_holder))
        }
    }
}
