/*
 * A shared handler that accepts a Boolean and ignores its value.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

internal val PreviewBooleanIgnore: (Boolean) -> Unit = {}
