package com.zalnotra.pickupservice.threepl.core.base.network

/** An error answer of the server, by its status code (see StatusCode). */
class ApiException(val code: Int, message: String? = null) : BaseException(message)
