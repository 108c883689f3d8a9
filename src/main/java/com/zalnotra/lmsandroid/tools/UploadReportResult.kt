/*
 * Closed set of log upload outcomes, so a when over it can be exhaustive.
 */
package com.zalnotra.lmsandroid.tools

sealed class UploadReportResult
