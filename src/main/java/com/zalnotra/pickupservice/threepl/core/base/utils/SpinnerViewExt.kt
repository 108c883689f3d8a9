/*
 * SpinnerView extension that registers a selection listener through setOnItemSelectedListener and
 * forwards only the chosen position. Losing the selection triggers nothing.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.view.View
import android.widget.AdapterView
import com.zalnotra.pickupservice.threepl.core.base.uikit.SpinnerView

fun SpinnerView.setItemPositionSelectedListener(onSelected: (position: Int) -> Unit) {
    setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    })
}
