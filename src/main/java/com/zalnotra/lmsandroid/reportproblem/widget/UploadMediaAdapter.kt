/*
 * A RecyclerView adapter showing picked media thumbnails, each with a remove button. The list is
 * replaced whole. A remove tap turns the button's stored position back into an item and passes it
 * to the callback.
 */
package com.zalnotra.lmsandroid.reportproblem.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnotra.lmsandroid.reportproblem.databinding.ItemMediaBinding
import com.zalnotra.lmsandroid.reportproblem.util.setOnDebounceClickListener

class UploadMediaAdapter(
    val onRemovedItemClick: (UploadFile) -> Unit
) : RecyclerView.Adapter<UploadMediaViewHolder>() {

    /**
     * Every assignment, even of the same list instance, redraws all rows.
     */
    var mediaPaths = listOf<UploadFile>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadMediaViewHolder {
        val itemBinding = ItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false ).apply {
            // Set once per created holder. It reads the position that bind stores in the view's
            // tag, so a recycled row reports its current item. Untagged views are ignored.
            ivRemove.setOnDebounceClickListener {
                (it.tag as? Int)?.let { pos ->
                    onRemovedItemClick(getItemAt(pos))
                }
            }
        }

        return UploadMediaViewHolder(itemBinding)
    }

    private fun getItemAt(pos: Int) = mediaPaths[pos]

    override fun getItemCount(): Int {
        return mediaPaths.size
    }

    override fun onBindViewHolder(holder: UploadMediaViewHolder, position: Int) {
        holder.bind(getItemAt(position), position)
    }
}
