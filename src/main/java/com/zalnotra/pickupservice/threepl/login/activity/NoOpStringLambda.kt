/*
 * Supplies a string callback that ignores its argument and does nothing.
 */
package com.zalnotra.pickupservice.threepl.login.activity

private val NoOpStringLambda: (String) -> Unit = {}
