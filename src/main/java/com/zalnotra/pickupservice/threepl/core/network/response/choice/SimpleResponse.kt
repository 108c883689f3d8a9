package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.zalnotra.pickupservice.threepl.core.network.response.DataResponse

typealias SimpleResponse = DataResponse<Any>
