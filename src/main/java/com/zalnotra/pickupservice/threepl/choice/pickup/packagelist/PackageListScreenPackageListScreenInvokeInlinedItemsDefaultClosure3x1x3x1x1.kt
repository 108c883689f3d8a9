package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

// Default content type for list items: none.
object PackageListScreenPackageListScreenInvokeInlinedItemsDefaultClosure3x1x3x1x1 : Function1<Any?, Nothing?> {

    override fun invoke(item: Any?): Nothing? = null
}
