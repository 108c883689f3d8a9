/*
 * Holds the string names that identify each startup task, as passed to the BaseTask constructor in
 * the task classes, plus a shared log tag.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

object TaskConstants {
    const val INIT_SECURITY = "init_security"
    const val INIT_UT = "init_ut"
    const val INIT_NETWORK = "init_network"
    const val INIT_ORANGE = "init_orange"
    const val INIT_ACCS = "init_accs"
    const val INIT_APM = "init_apm"
    const val INIT_TEST_ENTRY = "init_testentry"
    /**
     * Unlike the other names, this one has uppercase letters, so any comparison against it must
     * match the case exactly.
     */
    const val INIT_TLOG = "init_TLOG"
    const val INIT_ACCOUNTINIT = "init_account"
    const val INIT_PHENIX = "init_phenix"
    const val INIT_TBREST = "init_tbrest"
    const val INIT_ALIVFS = "init_alivfs"
    const val TAG = "ops_flow_task"
}
