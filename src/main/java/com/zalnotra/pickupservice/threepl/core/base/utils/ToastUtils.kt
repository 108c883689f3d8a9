/*
 * Top-level shortcut that forwards to the Context showToast extension.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.content.Context

fun showToast(context: Context, message: String) = context.showToast(message)
