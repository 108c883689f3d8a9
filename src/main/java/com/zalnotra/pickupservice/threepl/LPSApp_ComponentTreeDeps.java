/*
 * Empty class with no fields or methods of its own.
 */
package com.zalnotra.pickupservice.threepl;

public final class LPSApp_ComponentTreeDeps {
}
