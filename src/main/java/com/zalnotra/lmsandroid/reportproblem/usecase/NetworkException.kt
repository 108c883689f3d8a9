/*
 * Error signalled when a log upload waits or is cancelled.
 */
package com.zalnotra.lmsandroid.reportproblem.usecase

object NetworkException: Exception("NetworkException")
