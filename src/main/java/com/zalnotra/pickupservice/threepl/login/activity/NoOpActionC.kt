/*
 * Supplies a callback with no arguments that has no effect when called.
 */
package com.zalnotra.pickupservice.threepl.login.activity

private val NoOpActionC: () -> Unit = {}
