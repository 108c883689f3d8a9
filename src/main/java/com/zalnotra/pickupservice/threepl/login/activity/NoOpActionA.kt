/*
 * Supplies a callback with no arguments that does nothing when it is invoked.
 */
package com.zalnotra.pickupservice.threepl.login.activity

private val NoOpActionA: () -> Unit = {}
