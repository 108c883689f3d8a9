/*
 * A single shared callable whose invoke does nothing and returns at once.
 */
package com.zalnotra.pickupservice.threepl.login.activity

private object LoginNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
