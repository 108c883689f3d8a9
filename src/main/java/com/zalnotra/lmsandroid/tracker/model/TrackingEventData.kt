/*
 * Catalogues every trackable user action as a stateless singleton object carrying five fixed tags:
 * the app, the scenario, the screenshot reference, the interaction kind and the event name.
 * Callers pick an object and read its properties; nothing is computed at runtime. Objects are
 * declared in groups that share app, scenario and screenshot and differ mainly in eventName, while
 * names such as SIGN or CONFIRM repeat across groups, so eventName alone does not identify an
 * event. CHECKOUT and PICKUP_SUCCESS appear under both LM and FM, where the screenshot tells them
 * apart.
 */
package com.zalnotra.lmsandroid.tracker.model

/**
 * File-level string constants that callers can import without naming the class; TrackingEventData
 * itself reads none of them, so their text matters only to the code that uses them. Renaming a
 * Kotlin constant is harmless to that text, but editing a value changes it for every user at once.
 */
const val SCENARIO = "scenario"
const val SCREEN = "screen"
const val EVENT_TYPE = "eventType"
const val HUB = "hub"
const val COURIER_ID = "courierId"
const val RUNSHEET_ID = "runsheetId"
const val GROUP_ID = "groupId"
const val RUNSHEET_TYPE = "runsheetType"
const val TRACKING_NUMBER = "trackingNumber"
const val STOP_ID = "stopId"
const val STOP_TYPE = "stopType"
const val RUNSHEET_COUNT = "runsheetCount"
const val STOP_COUNT = "stopCount"
const val PARCEL_COUNT = "parcelCount"
const val PARCEL_TYPE = "parcelType"
const val DURATION = "duration"
const val FROM_APP = "fromApp"
const val TO_APP = "toApp"
const val PROJECT_NAME = "projectName"
const val CUSTOMER_TYPE = "customerType"
const val NOTE = "note"
const val RECIPIENT_TYPE = "recipientType"
/**
 * The value text is isNewCustomer, which differs from the constant's name; reach it through the
 * constant rather than retyping the text.
 */
const val NEW_CUSTOMER = "isNewCustomer"
const val SELECTED_HUB = "selectedHub"

/**
 * Being sealed, it can only be subclassed within this package and module, so a when over
 * TrackingEventData can cover every object without an else branch. All five properties are
 * read-only and set once per object through this constructor.
 */
sealed class TrackingEventData(
    val appName: AppName,
    val appScenario: AppScenario,
    val appScreenshotRef: AppScreenshot,
    val eventType: EventType,
    val eventName: EventName
) {
    /**
     * LM checkout group: both objects share app, scenario and screenshot and differ only in event
     * name, the pattern every group below follows.
     */
    object LmCheckoutCheckout: TrackingEventData(AppName.LM, AppScenario.CHECKOUT, AppScreenshot.LM_CHECKOUT, EventType.CLICK, EventName.CHECKOUT)

    object LmCheckoutContinue: TrackingEventData(AppName.LM, AppScenario.CHECKOUT, AppScreenshot.LM_CHECKOUT, EventType.CLICK, EventName.CONTINUE)

    /**
     * Reuses AppScenario.CHECKOUT under the FM app; AppName.FM and the FM_CHECKOUT screenshot are
     * what distinguish it from the two LM checkout events above.
     */
    object FmCheckoutCheckoutNewRunsheet: TrackingEventData(AppName.FM, AppScenario.CHECKOUT, AppScreenshot.FM_CHECKOUT, EventType.CLICK, EventName.CHECKOUT_NEW_RUNSHEET)

    /**
     * The app-switch events are the only ones tagged AppName.GENERAL, so they carry neither the LM
     * nor the FM label.
     */
    object GeneralAppSwitchProceed: TrackingEventData(AppName.GENERAL, AppScenario.APP_SWITCH, AppScreenshot.GENERAL_APP_SWITCH, EventType.CLICK, EventName.PROCEED)

    object GeneralAppSwitchSideMenu: TrackingEventData(AppName.GENERAL, AppScenario.APP_SWITCH, AppScreenshot.GENERAL_APP_SWITCH, EventType.CLICK, EventName.SIDE_MENU)

    object GeneralAppSwitchChangeToOtherApps: TrackingEventData(AppName.GENERAL, AppScenario.APP_SWITCH, AppScreenshot.GENERAL_APP_SWITCH, EventType.CLICK, EventName.CHANGE_TO_OTHER_APPS)

    /**
     * Three dashboard clicks whose event names carry a DASHBOARD_ prefix, unlike the generic names
     * reused across the handover groups.
     */
    object LmDashboardDeliveryStatistics: TrackingEventData(AppName.LM, AppScenario.DASHBOARD, AppScreenshot.LM_DASHBOARD, EventType.CLICK, EventName.DASHBOARD_DELIVERY_STATISTICS)

    object LmDashboardCashDeposit: TrackingEventData(AppName.LM, AppScenario.DASHBOARD, AppScreenshot.LM_DASHBOARD, EventType.CLICK, EventName.DASHBOARD_CASH_DEPOSIT)

    object LmDashboardFeederHandover: TrackingEventData(AppName.LM, AppScenario.DASHBOARD, AppScreenshot.LM_DASHBOARD, EventType.CLICK, EventName.DASHBOARD_FEEDER_HANDOVER)

    /**
     * LM seller pickup flow, all under PICKUP_SUCCESS with the LM screenshot; the FM pickup events
     * further down share this scenario but use FM_PICKUP_SUCCESS and event names without the
     * LM_SELLER_PU_ prefix.
     */
    object LmSellerPUStartPickup:TrackingEventData(AppName.LM, AppScenario.PICKUP_SUCCESS, AppScreenshot.LM_PICKUP_SUCCESS, EventType.CLICK, EventName.LM_SELLER_PU_START_PU)

    /**
     * One of three SCAN-typed events in the class, alongside the FM return and FM pickup parcel
     * scans; the rest of this group are clicks.
     */
    object LmSellerPUParcelScan:TrackingEventData(AppName.LM, AppScenario.PICKUP_SUCCESS, AppScreenshot.LM_PICKUP_SUCCESS, EventType.SCAN, EventName.LM_SELLER_PU_PARCEL_SCAN)

    object LmSellerPUParcelSelection:TrackingEventData(AppName.LM, AppScenario.PICKUP_SUCCESS, AppScreenshot.LM_PICKUP_SUCCESS, EventType.CLICK, EventName.LM_SELLER_PU_PARCEL_SELECTION)

    object LmSellerPUViewParcelList:TrackingEventData(AppName.LM, AppScenario.PICKUP_SUCCESS, AppScreenshot.LM_PICKUP_SUCCESS, EventType.CLICK, EventName.LM_SELLER_PU_VIEW_PARCEL_LIST)

    object LmSellerPUFinishPickup:TrackingEventData(AppName.LM, AppScenario.PICKUP_SUCCESS, AppScreenshot.LM_PICKUP_SUCCESS, EventType.CLICK, EventName.LM_SELLER_PU_FINISH_PICKUP)

    object LmSellerPURefreshRTS:TrackingEventData(AppName.LM, AppScenario.PICKUP_SUCCESS, AppScreenshot.LM_PICKUP_SUCCESS, EventType.CLICK, EventName.LM_SELLER_PU_REFRESH_RTS)

    /**
     * FM return completion group; PARCEL_SELECTION and PARCEL_SCAN are the same event names FM
     * pickup success uses, so only scenario and screenshot separate returns from pickups.
     */
    object FmReturnSuccessReturnEntry: TrackingEventData(AppName.FM, AppScenario.RETURN_SUCCESS, AppScreenshot.FM_RETURN_SUCCESS, EventType.CLICK, EventName.RETURN_ENTRY)

    object FmReturnSuccessParcelSelection: TrackingEventData(AppName.FM, AppScenario.RETURN_SUCCESS, AppScreenshot.FM_RETURN_SUCCESS, EventType.CLICK, EventName.PARCEL_SELECTION)

    object FmReturnSuccessParcelScan: TrackingEventData(AppName.FM, AppScenario.RETURN_SUCCESS, AppScreenshot.FM_RETURN_SUCCESS, EventType.SCAN, EventName.PARCEL_SCAN)

    object FmReturnSuccessFinishReturn: TrackingEventData(AppName.FM, AppScenario.RETURN_SUCCESS, AppScreenshot.FM_RETURN_SUCCESS, EventType.CLICK, EventName.FINISH_RETURN)

    /**
     * The only SCREEN_VIEW event in the class; its neighbour below records a click in the same
     * scenario under a different event name.
     */
    object LmStatisticsCheckDeliveryStatisticsView: TrackingEventData(AppName.LM, AppScenario.STATISTICS_CHECK, AppScreenshot.LM_STATISTICS_CHECK, EventType.SCREEN_VIEW, EventName.DELIVERY_STATISTICS_VIEW)
    
    object LmStatisticsCheckDeliveryStatisticsClick: TrackingEventData(AppName.LM, AppScenario.STATISTICS_CHECK, AppScreenshot.LM_STATISTICS_CHECK, EventType.CLICK, EventName.DELIVERY_STATISTICS_CLICK)

    /**
     * LM MFC handover group of ten click events; unlike the FM and buyer handover groups, its
     * event names carry an LM_MFC_HANDOVER_ prefix instead of the shared SIGN or TAKE_PHOTO names.
     */
    object LmMFCHandoverConfirmation: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_CONFIRMATION)

    object LmMFCHandoverInputPICName: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_INPUT_PIC_NAME)

    object LmMFCHandoverTakePhoto: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_TAKE_PHOTO)

    object LmMFCHandoverAccessCamera: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_ACCESS_CAMERA)

    object LmMFCHandoverAddMorePhoto: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_ADD_MORE_PHOTO)

    /**
     * Has its own event name, distinct from LmMFCHandoverTakePhoto, so the two photo actions are
     * recorded separately.
     */
    object LmMFCHandoverAddMorePhotoTakePhoto: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_ADD_MORE_PHOTO_TAKE_PHOTO)

    object LmMFCHandoverAccessSignaturePage: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_ACCESS_SIGNATURE_PAGE)

    object LmMFCHandoverSign: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_SIGN)

    object LmMFCHandoverSaveSignature: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_SAVE_SIGNATURE)

    object LmMFCHandoverViewDetails: TrackingEventData(AppName.LM, AppScenario.MFC_HANDOVER, AppScreenshot.LM_MFC_HANDOVER, EventType.CLICK, EventName.LM_MFC_HANDOVER_VIEW_DETAILS)

    /**
     * Go-back-to-hub group; this manual variant is typed CLICK, whereas its auto variant below
     * uses EventType.PROMPT.
     */
    object LmGoBackToHubManualPrompt: TrackingEventData(AppName.LM, AppScenario.GO_BACK_TO_HUB, AppScreenshot.LM_GO_BACK_TO_HUB, EventType.CLICK, EventName.LM_GO_BACK_TO_HUB_MANUAL_PROMPT)

    /**
     * The only event typed EventType.PROMPT; every other object in the class is CLICK, SCAN or
     * SCREEN_VIEW.
     */
    object LmGoBackToHubAutoPrompt: TrackingEventData(AppName.LM, AppScenario.GO_BACK_TO_HUB, AppScreenshot.LM_GO_BACK_TO_HUB, EventType.PROMPT, EventName.LM_GO_BACK_TO_HUB_AUTO_PROMPT)

    object LmGoBackToHubSelectReattempt: TrackingEventData(AppName.LM, AppScenario.GO_BACK_TO_HUB, AppScreenshot.LM_GO_BACK_TO_HUB, EventType.CLICK, EventName.LM_GO_BACK_TO_HUB_SELECT_REATTEMPT)

    object LmGoBackToHubSelectBackToHubCode: TrackingEventData(AppName.LM, AppScenario.GO_BACK_TO_HUB, AppScreenshot.LM_GO_BACK_TO_HUB, EventType.CLICK, EventName.LM_GO_BACK_TO_HUB_SELECT_BACK_TO_HUB_CODE)

    /**
     * The time options are three separate objects rather than one with a parameter, since each
     * singleton's fields are fixed; another option would need its own object and EventName
     * constant.
     */
    object LmGoBackToHubTimeSelection30: TrackingEventData(AppName.LM, AppScenario.GO_BACK_TO_HUB, AppScreenshot.LM_GO_BACK_TO_HUB, EventType.CLICK, EventName.LM_GO_BACK_TO_HUB_TIME_SELECTION_30)

    object LmGoBackToHubTimeSelection60: TrackingEventData(AppName.LM, AppScenario.GO_BACK_TO_HUB, AppScreenshot.LM_GO_BACK_TO_HUB, EventType.CLICK, EventName.LM_GO_BACK_TO_HUB_TIME_SELECTION_60)

    object LmGoBackToHubTimeSelection90: TrackingEventData(AppName.LM, AppScenario.GO_BACK_TO_HUB, AppScreenshot.LM_GO_BACK_TO_HUB, EventType.CLICK, EventName.LM_GO_BACK_TO_HUB_TIME_SELECTION_90)

    object LmGoBackToHubConfirmAndDepart: TrackingEventData(AppName.LM, AppScenario.GO_BACK_TO_HUB, AppScreenshot.LM_GO_BACK_TO_HUB, EventType.CLICK, EventName.LM_GO_BACK_TO_HUB_CONFIRM_AND_DEPART)

    /**
     * Single-event scenario, kept apart from MFC handover through its own scenario and screenshot.
     */
    object LmMfcSubmitTask : TrackingEventData(AppName.LM, AppScenario.MFC_SUBMIT_TASK, AppScreenshot.LM_MFC_SUBMIT_TASK, EventType.CLICK, EventName.LM_MFC_SUBMIT_TASK)

    /**
     * FM pickup handover group; it reuses generic event names such as ACCESS_SIGNATURE_PAGE, SIGN,
     * SAVE_SIGNATURE and NEXT that other groups also use.
     */
    object FmPickupHandoverAccessSignaturePage: TrackingEventData(AppName.FM, AppScenario.PICKUP_HANDOVER, AppScreenshot.FM_PICKUP_HANDOVER, EventType.CLICK, EventName.ACCESS_SIGNATURE_PAGE)

    object FmPickupHandoverNext: TrackingEventData(AppName.FM, AppScenario.PICKUP_HANDOVER, AppScreenshot.FM_PICKUP_HANDOVER, EventType.CLICK, EventName.NEXT)

    object FmPickupHandoverInputName: TrackingEventData(AppName.FM, AppScenario.PICKUP_HANDOVER, AppScreenshot.FM_PICKUP_HANDOVER, EventType.CLICK, EventName.INPUT_NAME)

    object FmPickupHandoverSign: TrackingEventData(AppName.FM, AppScenario.PICKUP_HANDOVER, AppScreenshot.FM_PICKUP_HANDOVER, EventType.CLICK, EventName.SIGN)

    object FmPickupHandoverSaveSignature: TrackingEventData(AppName.FM, AppScenario.PICKUP_HANDOVER, AppScreenshot.FM_PICKUP_HANDOVER, EventType.CLICK, EventName.SAVE_SIGNATURE)

    object FmPickupHandoverIHaveReviewedAndConfirmed: TrackingEventData(AppName.FM, AppScenario.PICKUP_HANDOVER, AppScreenshot.FM_PICKUP_HANDOVER, EventType.CLICK, EventName.I_HAVE_REVIEWED_AND_CONFIRMED)

    /**
     * Distinct event name from the confirmation above, so both steps are recorded as separate
     * events.
     */
    object FmPickupHandoverIHaveReviewedAndConfirmedOk: TrackingEventData(AppName.FM, AppScenario.PICKUP_HANDOVER, AppScreenshot.FM_PICKUP_HANDOVER, EventType.CLICK, EventName.I_HAVE_REVIEWED_AND_CONFIRMED_OK)

    object FmPickupHandoverCourierStarRating: TrackingEventData(AppName.FM, AppScenario.PICKUP_HANDOVER, AppScreenshot.FM_PICKUP_HANDOVER, EventType.CLICK, EventName.COURIER_STAR_RATING)

    /**
     * FM pickup completion, the same four-event shape as FM return success: entry, parcel
     * selection, parcel scan and finish, with only the entry and finish names differing.
     */
    object FmPickupSuccessPickupEntry: TrackingEventData(AppName.FM, AppScenario.PICKUP_SUCCESS, AppScreenshot.FM_PICKUP_SUCCESS, EventType.CLICK, EventName.PICKUP_ENTRY)

    object FmPickupSuccessParcelSelection: TrackingEventData(AppName.FM, AppScenario.PICKUP_SUCCESS, AppScreenshot.FM_PICKUP_SUCCESS, EventType.CLICK, EventName.PARCEL_SELECTION)

    object FmPickupSuccessParcelScan: TrackingEventData(AppName.FM, AppScenario.PICKUP_SUCCESS, AppScreenshot.FM_PICKUP_SUCCESS, EventType.SCAN, EventName.PARCEL_SCAN)

    object FmPickupSuccessFinishPickup: TrackingEventData(AppName.FM, AppScenario.PICKUP_SUCCESS, AppScreenshot.FM_PICKUP_SUCCESS, EventType.CLICK, EventName.FINISH_PICKUP)

    /**
     * LM buyer delivery handover, eleven click events; the seller CR return handover group below
     * uses exactly the same eleven event names, differing only in scenario and screenshot.
     */
    object LmBuyerDeliveryHandoverInputNote: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.INPUT_NOTE)

    object LmBuyerDeliveryHandoverInputRecipientName: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.INPUT_RECIPIENT_NAME)

    object LmBuyerDeliveryHandoverInputRecipientId: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.INPUT_RECIPIENT_ID)

    object LmBuyerDeliveryHandoverTakePhoto: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.TAKE_PHOTO)

    object LmBuyerDeliveryHandoverAccessCamera: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.ACCESS_CAMERA)

    object LmBuyerDeliveryHandoverAccessSignaturePage: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.ACCESS_SIGNATURE_PAGE)

    object LmBuyerDeliveryHandoverRecipientDropDown: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.RECIPIENT_DROP_DOWN)

    object LmBuyerDeliveryHandoverSign: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.SIGN)

    object LmBuyerDeliveryHandoverSaveSignature: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.SAVE_SIGNATURE)

    object LmBuyerDeliveryHandoverConfirm: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.CONFIRM)

    object LmBuyerDeliveryHandoverSelectRecipientType: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_HANDOVER, AppScreenshot.LM_BUYER_DELIVERY_HANDOVER, EventType.CLICK, EventName.SELECT_RECIPIENT_TYPE)

    /**
     * LM buyer delivery completion; SELECT_PARCEL, JOB_CARD and DELIVER are reused unchanged by
     * the seller CR return success group below.
     */
    object LmBuyerDeliverySuccessSelectParcel: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_SUCCESS, AppScreenshot.LM_BUYER_DELIVERY_SUCCESS, EventType.CLICK, EventName.SELECT_PARCEL)

    object LmBuyerDeliverySuccessJobCard: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_SUCCESS, AppScreenshot.LM_BUYER_DELIVERY_SUCCESS, EventType.CLICK, EventName.JOB_CARD)

    object LmBuyerDeliverySuccessDeliver: TrackingEventData(AppName.LM, AppScenario.BUYER_DELIVERY_SUCCESS, AppScreenshot.LM_BUYER_DELIVERY_SUCCESS, EventType.CLICK, EventName.DELIVER)

    /**
     * FM return handover group of ten click events; it adds INPUT_SELLER_NAME and
     * RETURN_CONFIRM_OK to the shared signature, photo and confirm names.
     */
    object FmReturnHandoverSaveSignature: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.SAVE_SIGNATURE)

    object FmReturnHandoverInputSellerName: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.INPUT_SELLER_NAME)

    object FmReturnHandoverSign: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.SIGN)

    object FmReturnHandoverAccessSignaturePage: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.ACCESS_SIGNATURE_PAGE)

    object FmReturnHandoverTakePhoto: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.TAKE_PHOTO)

    object FmReturnHandoverAccessCamera: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.ACCESS_CAMERA)

    object FmReturnHandoverConfirm: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.CONFIRM)

    object FmReturnHandoverAddMorePhoto: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.ADD_MORE_PHOTO)

    object FmReturnHandoverAddMorePhotoTakePhoto: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.ADD_MORE_PHOTO_TAKE_PHOTO)

    object FmReturnHandoverReturnConfirmOk: TrackingEventData(AppName.FM, AppScenario.RETURN_HANDOVER, AppScreenshot.FM_RETURN_HANDOVER, EventType.CLICK, EventName.RETURN_CONFIRM_OK)

    /**
     * The only event under the loop truck scenario, and the sole user of the last-declared
     * AppScreenshot entry.
     */
    object FmLoopTruckMassHandover: TrackingEventData(AppName.FM, AppScenario.LOOP_TRUCK_MASS_HANDOVER, AppScreenshot.FM_LOOP_TRUCK_MASS_HANDOVER, EventType.CLICK, EventName.FM_LOOP_TRUCK_MASS_HANDOVER)

    /**
     * LM contact events in two sets: four here from buyer details, and five from the job card
     * below, which adds a call-seller action.
     */
    object LmBuyerSellerContactBuyerDetailsCallBuyer: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.BUYER_DETAILS_CALL_BUYER)

    object LmBuyerSellerContactBuyerDetailsCheckMap: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.BUYER_DETAILS_CHECK_MAP)

    object LmBuyerSellerContactBuyerDetailsYes: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.BUYER_DETAILS_YES)

    object LmBuyerSellerContactBuyerDetailsRingNotificationBell: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.BUYER_DETAILS_RING_NOTIFICATION_BELL)

    /**
     * Job-card counterpart of the buyer-details events above; the JOB_CARD_ prefix puts the entry
     * point into the event name itself.
     */
    object LmBuyerSellerContactJobCardCallBuyer: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.JOB_CARD_CALL_BUYER)

    object LmBuyerSellerContactJobCardCheckMap: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.JOB_CARD_CHECK_MAP)

    object LmBuyerSellerContactJobCardYes: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.JOB_CARD_YES)

    /**
     * The one contact action with no buyer-details counterpart.
     */
    object LmBuyerSellerContactJobCardCallSeller: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.JOB_CARD_CALL_SELLER)

    object LmBuyerSellerContactJobCardRingNotificationBell: TrackingEventData(AppName.LM, AppScenario.BUYER_SELLER_CONTACT, AppScreenshot.LM_BUYER_SELLER_CONTACT, EventType.CLICK, EventName.JOB_CARD_RING_NOTIFICATION_BELL)

    /**
     * FM seller contact group of six clicks; sending a notification and confirming it are separate
     * objects, so both steps are recorded.
     */
    object FmSellerContactCall: TrackingEventData(AppName.FM, AppScenario.SELLER_CONTACT, AppScreenshot.FM_SELLER_CONTACT, EventType.CLICK, EventName.CALL)

    object FmSellerContactIAmOnTheWay: TrackingEventData(AppName.FM, AppScenario.SELLER_CONTACT, AppScreenshot.FM_SELLER_CONTACT, EventType.CLICK, EventName.I_AM_ON_THE_WAY)

    object FmSellerContactIHaveArrived: TrackingEventData(AppName.FM, AppScenario.SELLER_CONTACT, AppScreenshot.FM_SELLER_CONTACT, EventType.CLICK, EventName.I_HAVE_ARRIVED)

    object FmSellerContactTimeSelection: TrackingEventData(AppName.FM, AppScenario.SELLER_CONTACT, AppScreenshot.FM_SELLER_CONTACT, EventType.CLICK, EventName.TIME_SELECTION)

    object FmSellerContactSendNotification: TrackingEventData(AppName.FM, AppScenario.SELLER_CONTACT, AppScreenshot.FM_SELLER_CONTACT, EventType.CLICK, EventName.SEND_NOTIFICATION)

    object FmSellerContactSendNotificationConfirm: TrackingEventData(AppName.FM, AppScenario.SELLER_CONTACT, AppScreenshot.FM_SELLER_CONTACT, EventType.CLICK, EventName.SEND_NOTIFICATION_CONFIRM)

    /**
     * Seller CR delivery success has single and batch variants with _CR-suffixed event names,
     * unlike the FD return pair below, whose names lack the suffix.
     */
    object LmSellerCrDeliverySuccessSingleActionDeliver: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_DELIVERY_SUCCESS, AppScreenshot.LM_SELLER_CR_DELIVERY_SUCCESS, EventType.CLICK, EventName.SINGLE_ACTION_DELIVER_CR)

    object LmSellerCrDeliverySuccessBatchActionDeliver: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_DELIVERY_SUCCESS, AppScreenshot.LM_SELLER_CR_DELIVERY_SUCCESS, EventType.CLICK, EventName.BATCH_ACTION_DELIVER_CR)

    /**
     * First part of the seller FD return success group; three more objects with this scenario and
     * screenshot are declared at the end of the class.
     */
    object LmSellerFdReturnSuccessSingleActionReturn: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_SUCCESS, AppScreenshot.LM_SELLER_FD_RETURN_SUCCESS, EventType.CLICK, EventName.SINGLE_ACTION_RETURN)

    object LmSellerFdReturnSuccessBatchActionReturn: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_SUCCESS, AppScreenshot.LM_SELLER_FD_RETURN_SUCCESS, EventType.CLICK, EventName.BATCH_ACTION_RETURN)

    /**
     * Seller FD return handover, nine click events whose names are the FM return handover names
     * minus RETURN_CONFIRM_OK.
     */
    object LmSellerFdReturnHandoverAccessSignaturePage: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.ACCESS_SIGNATURE_PAGE)

    object LmSellerFdReturnHandoverSign: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.SIGN)

    object LmSellerFdReturnHandoverSaveSignature: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.SAVE_SIGNATURE)

    object LmSellerFdReturnHandoverInputSellerName: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.INPUT_SELLER_NAME)

    /**
     * Named ConfirmHandover but tagged EventName.CONFIRM, so it records the same event name as
     * every other Confirm object.
     */
    object LmSellerFdReturnHandoverConfirmHandover: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.CONFIRM)

    object LmSellerFdReturnHandoverTakePhoto: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.TAKE_PHOTO)

    object LmSellerFdReturnHandoverAccessCamera: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.ACCESS_CAMERA)

    object LmSellerFdReturnHandoverAddMorePhoto: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.ADD_MORE_PHOTO)

    object LmSellerFdReturnHandoverAddMorePhotoTakePhoto: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_HANDOVER, AppScreenshot.LM_SELLER_FD_RETURN_HANDOVER, EventType.CLICK, EventName.ADD_MORE_PHOTO_TAKE_PHOTO)

    /**
     * Seller CR return completion reuses SELECT_PARCEL, JOB_CARD and DELIVER from buyer delivery
     * success; scenario and screenshot are the only fields that differ.
     */
    object LmSellerCrReturnSuccessSelectParcel: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_SUCCESS, AppScreenshot.LM_SELLER_CR_RETURN_SUCCESS, EventType.CLICK, EventName.SELECT_PARCEL)

    object LmSellerCrReturnSuccessJobCard: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_SUCCESS, AppScreenshot.LM_SELLER_CR_RETURN_SUCCESS, EventType.CLICK, EventName.JOB_CARD)

    object LmSellerCrReturnSuccessDeliver: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_SUCCESS, AppScreenshot.LM_SELLER_CR_RETURN_SUCCESS, EventType.CLICK, EventName.DELIVER)

    /**
     * Seller CR return handover: the same eleven event names as the buyer delivery handover group
     * in a different declaration order.
     */
    object LmSellerCrReturnHandoverSelectRecipientType: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.SELECT_RECIPIENT_TYPE)

    object LmSellerCrReturnHandoverAccessSignaturePage: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.ACCESS_SIGNATURE_PAGE)

    object LmSellerCrReturnHandoverInputRecipientName: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.INPUT_RECIPIENT_NAME)

    object LmSellerCrReturnHandoverInputRecipientId: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.INPUT_RECIPIENT_ID)

    object LmSellerCrReturnHandoverInputNote: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.INPUT_NOTE)

    object LmSellerCrReturnHandoverTakePhoto: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.TAKE_PHOTO)

    object LmSellerCrReturnHandoverAccessCamera: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.ACCESS_CAMERA)

    object LmSellerCrReturnHandoverRecipientDropDown: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.RECIPIENT_DROP_DOWN)

    object LmSellerCrReturnHandoverConfirm: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.CONFIRM)

    object LmSellerCrReturnHandoverSign: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.SIGN)

    object LmSellerCrReturnHandoverSaveSignature: TrackingEventData(AppName.LM, AppScenario.SELLER_CR_RETURN_HANDOVER, AppScreenshot.LM_SELLER_CR_RETURN_HANDOVER, EventType.CLICK, EventName.SAVE_SIGNATURE)

    /**
     * Continues the seller FD return success group from above; NEXT is shared with
     * FmPickupHandoverNext, and the two batch-selection events sit beside the batch return action.
     */
    object LmSellerFdReturnSuccessNext: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_SUCCESS, AppScreenshot.LM_SELLER_FD_RETURN_SUCCESS, EventType.CLICK, EventName.NEXT)

    object LmSellerFdReturnSuccessBatchActionSelectAll: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_SUCCESS, AppScreenshot.LM_SELLER_FD_RETURN_SUCCESS, EventType.CLICK, EventName.BATCH_ACTION_SELECT_ALL)

    /**
     * A new event follows this form: an object passing all five tags, reusing existing enum
     * constants or adding them to their enums first.
     */
    object LmSellerFdReturnSuccessBatchActionIndividualTick: TrackingEventData(AppName.LM, AppScenario.SELLER_FD_RETURN_SUCCESS, AppScreenshot.LM_SELLER_FD_RETURN_SUCCESS, EventType.CLICK, EventName.BATCH_ACTION_INDIVIDUAL_TICK)
}
