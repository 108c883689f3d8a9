package com.zalnotra.lmsandroid.reportproblem.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * same as normal observe function but it ignore nullable value.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, data: (T) -> Unit) {
    observe(owner) {
        if (it != null) {
            data(it)
        }
    }
}
