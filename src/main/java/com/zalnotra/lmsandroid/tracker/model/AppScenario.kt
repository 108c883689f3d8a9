/*
 * Lists the user flows a tracking event can belong to, each paired with a readable string in
 * value. In TrackingEventData each scenario travels with an AppName and an AppScreenshot whose
 * value is mostly the app prefix plus this text, for example LM with CHECKOUT gives LM-Checkout.
 */
package com.zalnotra.lmsandroid.tracker.model

enum class AppScenario(val value: String) {
    APP_SWITCH("App switch"),
    BUYER_DELIVERY_HANDOVER("Buyer Delivery Handover"),
    BUYER_DELIVERY_SUCCESS("Buyer Delivery (Success)"),
    BUYER_SELLER_CONTACT("Buyer/Seller Contact"),
    /**
     * Used by both LM and FM events in TrackingEventData, as is PICKUP_SUCCESS.
     */
    CHECKOUT("Checkout"),
    DASHBOARD("Dashboard"),
    PICKUP_HANDOVER("Pickup Handover"),
    PICKUP_SUCCESS("Pickup (Success)"),
    RETURN_HANDOVER("Return Handover"),
    RETURN_SUCCESS("Return (Success)"),
    SELLER_CONTACT("Seller Contact"),
    SELLER_CR_RETURN_HANDOVER("Seller CR Return Handover"),
    SELLER_CR_RETURN_SUCCESS("Seller CR Return (Success)"),
    SELLER_FD_RETURN_HANDOVER("Seller FD Return Handover"),
    SELLER_FD_RETURN_SUCCESS("Seller FD Return (Success)"),
    SELLER_CR_DELIVERY_SUCCESS("Seller CR Delivery (Success)"),
    MFC_SUBMIT_TASK("MFC Submit Task"),
    MFC_HANDOVER("MFC Handover"),
    GO_BACK_TO_HUB("Go back to hub"),
    STATISTICS_CHECK("Statistics Check"),
    LOOP_TRUCK_MASS_HANDOVER("Loop Truck Mass Handover")
}
