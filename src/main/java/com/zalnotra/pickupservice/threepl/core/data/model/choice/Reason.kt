/*
 * Carries a reason choice that Android can pass between components as a Parcelable, flattened to
 * four strings and rebuilt from them.
 */
package com.zalnotra.pickupservice.threepl.core.data.model.choice

import android.os.Parcel
import android.os.Parcelable

data class Reason(
    val id: String,
    val code: String,
    val name: String,
    val type: ReasonType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reason> = object : Parcelable.Creator<Reason> {
            override fun createFromParcel(parcel: Parcel): Reason {
                // Reads must follow the write order in writeToParcel: id, code, name, then type.
                return Reason(
                    id = parcel.readString()!!,
                    code = parcel.readString()!!,
                    name = parcel.readString()!!,
                    type = ReasonType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Reason?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(code)
        writeString(name)
        writeString(type.name)
    }
}
