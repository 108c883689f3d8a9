/*
 * Content-type selector that returns null for every item, so all items share one type.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

public object NullContentType : Function1<Any?, Nothing?> {
    public override operator fun invoke(it: Any?): Nothing? = null
}
