/*
 * Supplies another callback with no arguments that does nothing when invoked.
 */
package com.zalnotra.pickupservice.threepl.login.activity

private val NoOpActionB: () -> Unit = {}
