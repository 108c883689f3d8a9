/*
 * Directory names for report-problem files and their video-thumbnail subdirectory.
 */
package com.zalnotra.lmsandroid.reportproblem

const val REPORT_PROBLEM_DIRECTORY = "report_problem"
const val REPORT_PROBLEM_VIDEO_THUMB_SUB_DIRECTORY = "video_thumb"
