/*
 * Turns a per-item key function into one that takes an index by applying it to items[index]. An
 * index outside the list throws.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

public class ItemKeyAt(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    public override operator fun invoke(index: Int): Any? = key(items[index])
}
