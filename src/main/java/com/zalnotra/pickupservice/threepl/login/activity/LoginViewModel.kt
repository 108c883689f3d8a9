/*
 * Drives the login screen by keeping a LoginUiState that is changed only through BaseViewModel's
 * updateState. Sign-in first stores the chosen country, language and company, then runs the login
 * use case in viewModelScope. The login result sets either success or a password-reset request,
 * and a failure stores its error until clearLoginState removes it. A separate update check reads
 * the app config and raises needToUpdate only when versionCompare returns true.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.lifecycle.viewModelScope
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.base.BaseViewModel
import com.zalnotra.pickupservice.threepl.core.base.i18n.Company
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language
import com.zalnotra.pickupservice.threepl.core.domain.AppConfigUseCase
import com.zalnotra.pickupservice.threepl.core.domain.account.LoginUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val appConfigUseCase: AppConfigUseCase,
    private val i18NMgr: I18NMgr,
) : BaseViewModel<LoginUiState>() {

    /**
     * This is a getter, so each read builds a new LoginUiState rather than sharing one instance.
     */
    override val initState: LoginUiState
        get() = LoginUiState(false, false, false, false, "0.0.0", null, "unknown", false)

    fun setCountryAndLanguage(country: Country, language: Language) {
        i18NMgr.setCountry(country.code, language.localeCode)
        // first throws NoSuchElementException when no company has this country code, and when
        // several match, the earliest one in COMPANIES is used.
        i18NMgr.setCompany(Company.COMPANIES.first { it.country.code == country.code }.code)
        i18NMgr.saveCompany()
    }

    fun checkForAppUpdate(currentVersion: String, isGooglePlayAvailable: Boolean) {
        LexLog.d(TAG, "isGooglePlayAvailable: $isGooglePlayAvailable")
        viewModelScope.launch {
            runCatching {
                appConfigUseCase.execute()
            }.onSuccess { configData ->
                val latestVersionName = configData.versionName
                LexLog.d(TAG, "latestApp version: $latestVersionName")
                LexLog.d(TAG, "current app version: $currentVersion")
                // When versionCompare returns false the state is left untouched, so a needToUpdate
                // set by an earlier check is not cleared here.
                if (versionCompare(currentVersion, latestVersionName)) {
                    updateState {
                        copy(needToUpdate = true, latestVersion = latestVersionName, isGooglePlayAvailable = isGooglePlayAvailable)
                    }
                }
            }.onFailure { throwable ->
                LexLog.e(TAG, "error fetch app config " + throwable.stackTraceToString())
            }
        }
    }

    fun setAppVersionName(appVersionName: String) {
        updateState { copy(appVersionName = appVersionName) }
    }

    fun login(username: String, password: String) {
        // This runs before the coroutine starts, so the loading flag shows at once and any old
        // error or success is cleared before the result arrives.
        updateState { copy(isLoading = true, isSuccess = false, error = null) }
        viewModelScope.launch {
            runCatching {
                loginUseCase(username, password)
            }.onSuccess { needResetPassword ->
                updateState { copy(isLoading = false, needResetPassword = needResetPassword, isSuccess = !needResetPassword) }
            }.onFailure { throwable ->
                LexLog.e(TAG, "login error", throwable)
                // The login use case returns whether a password reset is needed, and only false
                // counts as success: true gives needResetPassword = true and isSuccess = false.
                updateState { copy(isLoading = false, isSuccess = false, needResetPassword = false, error = throwable) }
            }
        }
    }

    fun onLoginButtonClicked(country: Country, language: Language, companyName: String, username: String, password: String) {
        // The region is saved before login runs, so it stays saved even if login then fails.
        setCountryAndLanguage(country, language)
        login(username.trim(), password.trim())
    }

    fun clearLoginState() {
        // Only the error and the email flag are reset, while isSuccess and needResetPassword keep
        // their values.
        updateState { copy(error = null, shouldVerifyEmail = false) }
    }

    // The contacts icon on the mobile field has no action of its own.
    fun onCallActionClicked() {
    }

    companion object {
        private const val TAG = "LoginViewModel"
    }
}
