/*
 * Base view model holding one state value of type S in a StateFlow. The value starts at initState
 * and changes only through reducers passed to updateState. Observers read it through the read-only
 * state.
 */
package com.zalnotra.pickupservice.threepl.core.base.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class BaseViewModel<S> : ViewModel() {

    abstract val initState: S

    /**
     * lazy defers reading initState to first use. During base construction, the subclass's
     * override is not yet initialised.
     */
    private val _state: MutableStateFlow<S> by lazy { MutableStateFlow(initState) }

    val state: StateFlow<S> by lazy { _state.asStateFlow() }

    fun updateState(reducer: S.() -> S) {
        // update retries the reducer if another writer changes the value first, so reducers should
        // have no side effects.
        _state.update(reducer)
    }

    /** True when [latest] is a newer dotted version than [current] (e.g. "1.3.7" < "1.4.0"). */
    protected fun versionCompare(current: String, latest: String): Boolean {
        val currentParts = current.split(".")
        val latestParts = latest.split(".")
        for (i in 0 until maxOf(currentParts.size, latestParts.size)) {
            // Missing or non-numeric parts count as 0, so "1.4" against "1.4.0" returns false.
            val c = currentParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val l = latestParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (l != c) return l > c
        }
        return false
    }
}
