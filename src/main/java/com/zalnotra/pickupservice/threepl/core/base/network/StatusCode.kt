/*
 * Named HTTP status codes for the code an ApiException carries.
 */
package com.zalnotra.pickupservice.threepl.core.base.network

object StatusCode {
    const val UNAUTHORISED = 401
    const val FORBIDDEN = 403
    const val SERVER_ERROR = 500
}
