/*
 * Hilt_ReportLogActivity casts its component to this type to inject the activity.
 */
package com.zalnotra.lmsandroid.reportproblem.activity;

public interface ReportLogActivity_GeneratedInjector {
  void injectReportLogActivity(ReportLogActivity reportLogActivity);
}
