package com.zalnotra.pickupservice.threepl.core.base.utils

import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import java.io.IOException

/** Whether a failed call failed for want of a network (the codes ErrorDialog shows as "no network"). */
fun Throwable.isNoNetwork(): Boolean =
    this is IOException ||
        (this is MTopError && retCode in listOf("ANDROID_SYS_NO_NETWORK", "ANDROID_SYS_NETWORK_ERROR"))
