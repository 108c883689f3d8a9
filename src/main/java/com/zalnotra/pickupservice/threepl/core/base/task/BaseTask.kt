/*
 * Base for startup steps: doAction runs onAction, then each task added with addNext, and each of
 * those runs its own followers in turn, depth first.
 */
package com.zalnotra.pickupservice.threepl.core.base.task

import android.content.Context
import android.util.Log

abstract class BaseTask(protected val taskName: String) {

    var continuousTasks: ArrayList<BaseTask>? = null

    fun doAction(context: Context) {
        Log.d("ops_flow_task", "do action:$taskName")
        // An exception from onAction propagates and skips all follow-up tasks.
        onAction(context)
        Log.d("ops_flow_task", "completed action :$taskName")
        continuousTasks?.let { it ->
            for (task in it) {
                task.doAction(context)
            }
        }
    }

    protected abstract fun onAction(context: Context)

    /**
     * Returns this task, so a.addNext(b).addNext(c) makes b and c both follow a, not c follow b.
     */
    fun addNext(nextTask: BaseTask): BaseTask {
        if (continuousTasks == null) {
            continuousTasks = ArrayList()
        }
        continuousTasks?.add(nextTask)
        return this
    }
}
