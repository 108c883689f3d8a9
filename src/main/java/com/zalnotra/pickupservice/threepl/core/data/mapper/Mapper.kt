/*
 * Contract for a suspending one-way conversion from type F to type T.
 */
package com.zalnotra.pickupservice.threepl.core.data.mapper

interface Mapper<F, T> {
    suspend fun map(from: F): T
}
