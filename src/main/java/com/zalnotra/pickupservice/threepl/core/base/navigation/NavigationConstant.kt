/*
 * Absolute URLs, plus the intent action and category, that the in-app router uses to target its
 * screens; every URL is BASE_URL followed by a path segment.
 */
package com.zalnotra.pickupservice.threepl.core.base.navigation

const val BASE_URL = "http://com.zalnotra.pickupservice.threepl/"

/**
 * The action and category are paired with one of these URLs as intent data, so the target activity
 * must declare all three.
 */
const val NAVIGATION_ACTION = "com.zalnotra.pickupservice.threepl.action.navigator.INTERNAL_NAVIGATION"

const val NAVIGATION_CATEGORY = "com.zalnotra.pickupservice.threepl.category.navigator.INTERNAL_NAVIGATION"

const val URL_LOGIN = "${BASE_URL}login"

const val URL_SELECT_HUB = "${BASE_URL}selectHub"

const val URL_HOME = "${BASE_URL}home"

const val URL_CAMERA = "${BASE_URL}camera"

const val URL_SPLASH = "${BASE_URL}splash"

const val URL_HELPER_PICKUP = "${BASE_URL}helperPickup"

const val URL_LEMO = "${BASE_URL}lemo"

const val URL_MAIN = "${BASE_URL}main"
