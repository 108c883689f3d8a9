/*
 * Spinner extension that installs a selection listener passing the position, the id and the
 * selected view as a TextView, or null when it is not one. An empty selection is ignored.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

fun Spinner.setOnItemSelected(onSelected: (position: Int, id: Long, view: TextView?) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSelected(position, id, view as? TextView)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}
