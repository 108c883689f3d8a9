/*
 * Turns a per-item content-type function into one that takes an index by applying it to
 * items[index]. An index outside the list throws.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

public class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    public override operator fun invoke(index: Int): Any? = contentType(items[index])
}
