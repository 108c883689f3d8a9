/*
 * Holds the change-password screen state in a StateFlow and updates it as one password change runs
 * in the view-model scope. The screen calls submitNewPassword, reads state for the outcome, and
 * calls acknowledgeError once it has shown an error.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.domain.account.ChangePasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val useCase: ChangePasswordUseCase
) : ViewModel() {
    private val _state = MutableStateFlow(ResetPasswordState.initialState)
    val state get() = _state as StateFlow<ResetPasswordState>

    fun submitNewPassword(oldPassword: String, newPassword: String) {
        // Clears any earlier success or error before the new attempt starts.
        _state.update { it.copy(isLoading = true, isPassChangedSuccessful = false, throwable = null) }
        viewModelScope.launch {
            useCase.execute(oldPassword, newPassword).run {
                if (isSuccess) {
                    _state.update { it.copy(isLoading = false, isPassChangedSuccessful = true, throwable = null) }
                }
                // A failure is logged and stored in error, with isChangeSuccess reset.
                exceptionOrNull()?.let { error ->
                    LexLog.e(TAG, "change password FAILED", error)
                    _state.update { it.copy(isLoading = false, isPassChangedSuccessful = false, throwable = error) }
                }
            }
        }
    }

    fun acknowledgeError() {
        // Only error is cleared; the other flags keep their values.
        _state.update { it.copy(throwable = null) }
    }

    companion object {
        private const val TAG = "ChangePasswordViewModel"
    }
}
