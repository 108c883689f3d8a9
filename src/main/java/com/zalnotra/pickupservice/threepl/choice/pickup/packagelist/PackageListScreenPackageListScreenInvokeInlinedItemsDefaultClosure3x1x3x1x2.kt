package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

// Maps an item index to the key of the item at that index.
class PackageListScreenPackageListScreenInvokeInlinedItemsDefaultClosure3x1x3x1x2(private val key: (Any?) -> Any?, private val items: List<Any?>): Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = key(items[index])
}
