/*
 * Inherits every WorkerDependencies accessor unchanged and declares no members of its own.
 */
package com.zalnotra.lmsandroid.reportproblem.di;

public interface HiltWrapper_WorkerDependencies extends WorkerDependencies {}
