/*
 * Shared values: placeholder strings, a separator, a refresh period in minutes, a concurrency
 * count and the app name.
 */
package com.zalnotra.pickupservice.threepl.core.base

const val DEFAULT_ID = "(-1)"
const val NO_DATA = "?"
const val SEPARATOR = "-"
const val DEFAULT_REFRESH_PERIOD_IN_MINUTES = 10
const val DEFAULT_CONCURRENCY = 3

const val APP_NAME = "PickupService 3PL"
