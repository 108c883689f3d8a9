/*
 * Keeps an in-memory list of scan records and shows each one as a RecyclerView row with a copy
 * button and a delete button. Records come in through addItem, which ignores a barcode already in
 * the list. They leave through removeItem or a row's delete button, and either way the matching
 * entry is removed and that position is notified. Copy and delete taps reach the owner through the
 * two constructor callbacks. A Long extension turns a millisecond time into a readable string.
 */
package com.zalnotra.xiniao

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnotra.zxing.client.android.R
import java.text.SimpleDateFormat
import java.util.Date
import android.view.View
import android.widget.Button
import android.widget.TextView

class ScannedBarcodeAdapter(
        private val onBarcodeCopied: (String) -> Unit,
        private val onBarcodeDeleted: (String) -> Unit
) : RecyclerView.Adapter<ScannedBarcodeAdapter.TrackingNumberVH>() {

    private val barcodes = mutableListOf<ScanRecord>()

    /**
     * Returns the live backing list, not a copy, so later adds and removes show through it.
     */
    fun getScannedBarcodes(): List<ScanRecord> = barcodes

    fun removeItem(barcode: String) {
        // A result of -1 means the barcode is not in the list, and it is dropped so nothing
        // happens. This path never calls onBarcodeDeleted.
        barcodes.indexOfFirst { it.barcode == barcode }
                .takeIf { it > -1 }
                ?.let {
                    barcodes.removeAt(it)
                    notifyItemRemoved(it)
                }
    }

    fun addItem(item: ScanRecord) {
        // Barcodes stay unique, so a repeat scan is dropped even when its time differs.
        if (barcodes.any { it.barcode == item.barcode }) return
        barcodes.add(item)
        notifyItemInserted(barcodes.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingNumberVH =
            TrackingNumberVH(LayoutInflater.from(parent.context).inflate(R.layout.xiniao_item_tracking_number, parent, false))

    override fun onBindViewHolder(holder: TrackingNumberVH, position: Int) {
        with(holder) {
            bind(barcodes[position]
                    , onTrackingNumberCopy = onBarcodeCopied
                    , onTrackingNumberDelete = { barcode ->
                barcodes.indexOfFirst { it.barcode == barcode }
                        .takeIf { it != -1 }
                        ?.let {
                            barcodes.removeAt(it)
                            notifyItemRemoved(it)
                        }
                onBarcodeDeleted(barcode)
            }
            )
        }
    }

    override fun getItemCount(): Int = barcodes.size

    class TrackingNumberVH(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {
        private val tv_tracking_number: TextView = containerView.findViewById<TextView>(R.id.tv_tracking_number)!!
        private val btn_copy: Button = containerView.findViewById<Button>(R.id.btn_copy)!!
        private val btn_delete: Button = containerView.findViewById<Button>(R.id.btn_delete)!!

        fun bind(record: ScanRecord, onTrackingNumberCopy: (String) -> Unit, onTrackingNumberDelete: (String) -> Unit) {
            tv_tracking_number.text = record.barcode
            btn_copy.setOnClickListener {
                onTrackingNumberCopy(record.barcode)
            }
            btn_delete.setOnClickListener {
                onTrackingNumberDelete(record.barcode)
            }
        }
    }
}

/**
 * Formats milliseconds since the epoch in the default locale and time zone: time with milliseconds
 * first, then day, short month and year.
 */
fun Long.formatDateTime(): String {
    val simpleDateFormat = SimpleDateFormat("HH:mm:ss:SSS - dd MMM yyy")
    return simpleDateFormat.format(Date(this))
}
