/*
 * Receives a batch upload outcome: a map of local path to key, or a message.
 */
package com.zalnotra.lmsandroid.reportproblem.util

interface UploadResultListener {
  fun onSuccess(result: HashMap<String, String>?)
  fun onFailure(message: String)
}
