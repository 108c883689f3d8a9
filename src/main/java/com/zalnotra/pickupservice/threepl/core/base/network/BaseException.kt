package com.zalnotra.pickupservice.threepl.core.base.network

/** A failure of a server call: the network itself, or (ApiException) an error answer. */
open class BaseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
