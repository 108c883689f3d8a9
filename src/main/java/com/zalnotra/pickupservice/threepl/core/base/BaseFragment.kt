/*
 * Base fragment whose whole view comes from the subclass's getLayout. It offers the same
 * one-dialog-at-a-time loading helpers as BaseActivity, with the dialog built on the host
 * activity.
 */
package com.zalnotra.pickupservice.threepl.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.zalnotra.pickupservice.threepl.core.base.uikit.ProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.uikit.ScreenUtils

abstract class BaseFragment : Fragment() {

    private var progressDialog: ProgressDialog? = null

    /**
     * Receives the parent container but no inflater, so implementations build or inflate the view
     * themselves. The view must not be null.
     */
    abstract fun getLayout(container: ViewGroup?): View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        return getLayout(container)
    }

    protected fun showLoading(message: String = getString(R.string.loading)) {
        progressDialog?.dismiss()
        // requireActivity throws when the fragment is not attached, so call this only while the
        // fragment has a host activity.
        progressDialog = ProgressDialog(requireActivity(), message).also { it.show() }
    }

    protected fun hideLoading() {
        progressDialog?.dismiss()
    }

    /**
     * Builds an AlertDialog whose only content is a wrap-content spinner, padded on all sides by
     * 16 dp converted to pixels.
     */
    private fun createProgressDialog(): AlertDialog {
        val mdAlert = AlertDialog.Builder(requireContext())
        val progressBar = ProgressBar(requireContext())
        progressBar.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val padding = ScreenUtils.dp2px(progressBar.context, 16f)
        progressBar.setPadding(padding, padding, padding, padding)
        mdAlert.setView(progressBar)
        return mdAlert.create()
    }
}
