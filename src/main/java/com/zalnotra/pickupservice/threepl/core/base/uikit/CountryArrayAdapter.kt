package com.zalnotra.pickupservice.threepl.core.base.uikit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zalnotra.pickupservice.threepl.core.base.R

class CountryArrayAdapter(
    context: Context,
    private val countries: List<String>,
    private val flags: List<Int>,
    // true if there is a value placed at index 0 like "Select country", false otherwise.
    private val hintEnabled: Boolean
) : ArrayAdapter<String>(context, R.layout.country_spinner_dropdown_item, countries) {

    override fun getItem(position: Int): String {
        return countries[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuse the recycled view when available.
        val v = convertView
            ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.country_spinner_dropdown_item, parent, false)

        v.findViewById<TextView>(R.id.countryNameTv)!!.text = getItem(position)
        v.findViewById<ImageView>(R.id.flagImg)!!.run {
            if (hintEnabled) {
                if (position == 0) {
                    visibility = View.GONE
                } else {
                    // Get the corresponding flag of the country having index minus 1 (1 is
                    // hintMessage index).
                    visibility = View.VISIBLE
                    setImageResource(flags[position - 1])
                }
            } else {
                setImageResource(flags[position])
            }
        }
        return v
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    // Set hint message (index 0) to unselectable.
    override fun isEnabled(position: Int): Boolean = !hintEnabled || position != 0
}
