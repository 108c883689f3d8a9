/*
 * Defines two values, Success and Failed, identifying which sound applies.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

enum class Sound {
    Success,
    Failed
}
