package com.zalnotra.pickupservice.threepl.core.base.utils

import android.app.Activity

import com.zalnotra.lmsandroid.tools.LexLog

import java.util.Stack

class ActivityManager {

    companion object {

        private val sCaches: MutableList<Activity> = mutableListOf()

        private val activityStack = Stack<Activity>()

        private const val TAG = "ActivityManager"


        fun add(activity: Activity) {
            sCaches.add(activity)
            activityStack.push(activity)
        }


        fun remove(activity: Activity) {
            sCaches.remove(activity)
            activityStack.remove(activity)
        }


        fun clearAll() {
            LexLog.d(TAG, "clearAll size before:${sCaches.size}")
            sCaches.forEach {
                it.finish()
                LexLog.d(TAG, "close activity:${it.javaClass.simpleName}")
            }
            activityStack.clear()
            LexLog.d(TAG, "clearAll size after:${sCaches.size}")
        }

        fun clearAllBesidesOne(activityClassName: String) {
            LexLog.d(TAG, "clearAllBesidesOne size before:${sCaches.size}")
            sCaches.filter {
                activityClassName != it.javaClass.simpleName
            }.forEach {
                LexLog.d(TAG, "close activity:${it.javaClass.simpleName}")
                it.finish()
                activityStack.remove(it)
            }
            LexLog.d(TAG, "clearAllBesidesOne size after:${sCaches.size}")
        }


        fun topActivity(): Activity {
            return sCaches.last()
        }


        fun lastActivity(): Activity? {
            return sCaches.lastOrNull()
        }

        /**
         * Check that whether the Activity stack contains the Activity with the given Class object.
         *
         * @param T the type of the Activity
         * @param clazz the Class object retrieved from the Activity.
         */

        fun <T : Activity> contain(clazz: Class<T>): Boolean {
            return activityStack.any { it.instanceOf(clazz) }
        }

        /**
         * Pop the top of the Activity stack until the Activity with clazz Class type.
         *
         * @param T the type of the Activity.
         * @param clazz the Class object retrieved from the Activity.
         */

        fun <T : Activity> popUntil(clazz: Class<T>) {
            if (activityStack.isNotEmpty()) {
                while (activityStack.isNotEmpty() && !activityStack.lastElement().instanceOf(clazz)) {
                    activityStack.pop().finish()
                }
            }
        }

    }


}

/**
 * Whether this Activity's class is exactly [clazz].
 */
fun <T : Activity> Activity?.instanceOf(clazz: Class<T>): Boolean {
    return this != null && this.javaClass == clazz
}
