/*
 * Qualifier for injecting Dispatchers.Default, the pool meant for CPU-bound work.
 */
package com.zalnotra.pickupservice.threepl.core.base.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
