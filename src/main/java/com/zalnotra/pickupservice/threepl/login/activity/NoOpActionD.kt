/*
 * Supplies a callback with no arguments whose invocation does nothing at all.
 */
package com.zalnotra.pickupservice.threepl.login.activity

private val NoOpActionD: () -> Unit = {}
