/*
 * Wraps an AlertDialog with a custom view that shows a message, using the loading string when the
 * message is empty; callers show() and dismiss() the same instance.
 */
package com.zalnotra.pickupservice.threepl.core.base.uikit

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.databinding.ViewProgressDialogBinding

class ProgressDialog(context: Context, message: String = "") {

    private var dialog: Dialog

    init {
        val binding = ViewProgressDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvMessage.text = message.ifEmpty { context.getString(R.string.loading) }

        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create().apply {
                // A transparent window background leaves only the custom view visible instead of
                // the dialog's default frame.
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
