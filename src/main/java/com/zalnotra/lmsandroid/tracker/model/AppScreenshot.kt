/*
 * Names the screenshot reference attached to each tracking event, one constant per app and
 * scenario pair. Values mostly read as the app name, a hyphen and the scenario text, so a new
 * AppScenario entry usually needs a matching entry here. Entries are grouped by app prefix, FM
 * first, then General, then LM.
 */
package com.zalnotra.lmsandroid.tracker.model

enum class AppScreenshot(val value: String) {
    FM_CHECKOUT("FM-Checkout"),
    FM_PICKUP_HANDOVER("FM-Pickup Handover"),
    FM_PICKUP_SUCCESS("FM-Pickup (Success)"),
    FM_RETURN_HANDOVER("FM-Return Handover"),
    FM_RETURN_SUCCESS("FM-Return (Success)"),
    FM_SELLER_CONTACT("FM-Seller Contact"),
    GENERAL_APP_SWITCH("General-App switch"),
    LM_BUYER_DELIVERY_HANDOVER("LM-Buyer Delivery Handover"),
    LM_BUYER_DELIVERY_SUCCESS("LM-Buyer Delivery (Success)"),
    LM_BUYER_SELLER_CONTACT("LM-Buyer/Seller Contact"),
    LM_CHECKOUT("LM-Checkout"),
    LM_DASHBOARD("LM-Dashboard"),
    LM_SELLER_CR_RETURN_HANDOVER("LM-Seller CR Return Handover"),
    LM_SELLER_CR_RETURN_SUCCESS("LM-Seller CR Return (Success)"),
    LM_SELLER_FD_RETURN_HANDOVER("LM-Seller FD Return Handover"),
    LM_SELLER_FD_RETURN_SUCCESS("LM-Seller FD Return (Success)"),
    LM_SELLER_CR_DELIVERY_SUCCESS("LM-Seller Delivery (Success)"),
    LM_MFC_SUBMIT_TASK("LM-MFC-Submit Task"),
    /**
     * LM counterpart of FM_PICKUP_SUCCESS; both go with AppScenario.PICKUP_SUCCESS in
     * TrackingEventData.
     */
    LM_PICKUP_SUCCESS("LM-Pickup (Success)"),
    LM_MFC_HANDOVER("LM-MFC Handover"),
    LM_GO_BACK_TO_HUB("LM-Go back to hub"),
    LM_STATISTICS_CHECK("LM-Statistics Check"),
    /**
     * The only FM entry declared after the LM block; FmLoopTruckMassHandover is its sole user.
     */
    FM_LOOP_TRUCK_MASS_HANDOVER("FM-Loop Truck Mass Handover")
}
