/*
 * Base activity that first sets the subclass's content view and then uses the view with id toolbar
 * as the action bar. It sets the page title, the up button and an optional custom indicator, and
 * sends navigation clicks to onBackPressed.
 */
package com.zalnotra.pickupservice.threepl.core.base

import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

abstract class BaseToolbarActivity : BaseActivity() {

    private lateinit var toolbar: Toolbar

    open fun backButtonEnable(): Boolean {
        return true
    }

    /**
     * Returns a string resource id, which is passed to setTitle.
     */
    abstract fun getPageName(): Int

    abstract fun getContentView(): View

    /**
     * Returning -1 keeps the default up indicator, and any other value is used as a drawable id.
     */
    @DrawableRes
    open fun getIndicator(): Int = NO_BACK_INDICATOR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before setUpToolbar, because the toolbar is looked up in it. A
        // layout without R.id.toolbar throws at the non-null assertion.
        setContentView(getContentView())
        setUpToolbar()
    }

    private fun setUpToolbar() {
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(backButtonEnable())
            if (getIndicator() != NO_BACK_INDICATOR) setHomeAsUpIndicator(getIndicator())
            setTitle(getPageName())
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    companion object {
        private const val NO_BACK_INDICATOR = -1
    }
}
