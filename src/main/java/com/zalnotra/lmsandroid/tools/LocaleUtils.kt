/*
 * Extension helpers on Context. One builds a context whose configuration is forced to US English.
 * The other two forward plural string lookups to Resources, which throw NotFoundException for an
 * unknown id.
 */
@file:JvmName("LocaleUtils")

package com.zalnotra.lmsandroid.tools

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.PluralsRes
import java.util.Locale

fun Context.defaultLocale(): Context {
    val language = Locale.US
    // The configuration is copied before it is changed, so the receiver's own resources keep their
    // locale. The setLayoutDirection call ties the layout direction to the US locale, which gives
    // left-to-right.
    val config = Configuration(resources.configuration)
    config.setLocale(language)
    config.setLayoutDirection(language)
    return this.createConfigurationContext(config)
}

@Throws(Resources.NotFoundException::class)
fun Context.getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String {
    return resources.getQuantityString(id, quantity, *formatArgs)
}

@Throws(Resources.NotFoundException::class)
fun Context.getQuantityString(@PluralsRes id: Int, quantity: Int): String {
    return resources.getQuantityString(id, quantity)
}
