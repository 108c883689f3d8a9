/*
 * Converts a possibly null courier info response into a CourierInfo whose fields are always
 * non-null strings.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper.account

import com.zalnotra.pickupservice.threepl.core.data.mapper.Mapper
import com.zalnotra.pickupservice.threepl.core.data.model.account.CourierInfo
import com.zalnotra.pickupservice.threepl.core.network.response.CourierInfoResponse
import javax.inject.Inject

class CourierInfoMapper @Inject constructor() : Mapper<CourierInfoResponse?, CourierInfo> {
    /**
     * A null response, or any null field, becomes an empty string, so a missing response yields a
     * CourierInfo with courierId, courierName and avatar all empty.
     */
    override suspend fun map(from: CourierInfoResponse?): CourierInfo {
        return CourierInfo(
            courierId = from?.courierId.orEmpty(),
            courierName = from?.name.orEmpty(),
            avatar = from?.imageFileUrl.orEmpty()
        )
    }
}
