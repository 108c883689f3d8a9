/*
 * RxJava 2 helpers: wrap plain lambdas and MCall requests in Single, Observable or Maybe sources,
 * and move streams onto the io scheduler with delivery on the Android main thread. The lambda or
 * request runs only when the stream is subscribed. singleExecute turns a failed response or a
 * thrown exception into an MTopError. The private emitter helpers drop signals once the subscriber
 * has disposed.
 */
package com.zalnotra.lmsandroid.reportproblem.util

import com.alibaba.fastjson.JSONObject
import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.MTopError
import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse
import com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit.MCall

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}

/**
 * A value returned by the lambda becomes onSuccess, and any Throwable becomes onError.
 */
fun <T : Any> (() -> T).defaultSingle(): Single<T> {
    return Single.create<T> {
        try {
            it.onSuccess(this.invoke())
        } catch (e: Throwable) {
            it.onError(e)
        }
    }
}

fun <T : Any> (() -> T).defaultObservable(): Observable<T> {
    return Observable.create<T> {
        try {
            it.onNext(this.invoke())
            it.onComplete()
        } catch (e: Throwable) {
            it.onError(e)
        }
    }
}

/**
 * Runs the lambda once on the io scheduler and ignores its result. The caller gets nothing to
 * dispose or observe.
 */
fun <T> (() -> T).defaultMaybe() {
    Maybe.fromCallable { this.invoke() }
        .subscribeOn(Schedulers.io())
        .subscribe()
}

fun <T> (() -> T?).nullableObservable(): Observable<T> {
    return Observable.create<T> {
        try {
            // A null result is reported as a NullPointerException error, not as an empty stream.
            if (this.invoke() != null) {
                it.onNext(this.invoke()!!)
                it.onComplete()
            } else {
                it.onError(NullPointerException())
            }
        } catch (e: Throwable) {
            it.onError(e)
        }
    }
}

/**
 * Upstream work runs on the io scheduler and items are observed on the main thread. The other
 * overloads below do the same for other stream types.
 */
fun <T> Flowable<T>.defaultSchedulers(): Flowable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.defaultSchedulers(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.defaultSchedulers(): Single<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun Completable.defaultSchedulers(): Completable {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Emits the whole BaseResponse whether or not it reports success. Only exceptions thrown by
 * execute become errors.
 */
fun <T> MCall<T>.observeResponse(): Observable<BaseResponse<T>> {
    return { this.execute() }.defaultObservable()
}

fun <T : Any> MCall<T>.singleExecute(): Single<T> {
    return Single.create { it ->
        try {
            val response = this.execute()
            if (response.isSuccess) {
                it.onSuccessSafely(response.data)
            } else {
                // Reads data.error.message when data is a JSONObject and stays null otherwise. The
                // MTopError also carries the response's retCode, retMsg and mtopStat.
                val errorMessage = ((response.data as? JSONObject)?.get("error") as? JSONObject)?.get("message") as? String
                it.onErrorSafely(MTopError(errorMessage, response.error.retCode, response.error.retMsg).apply { mtopStat = response.error.mtopStat })
            }
        } catch (throwable: Throwable) {
            // Exceptions from execute become an MTopError with retCode "NETWORK_SDK_ERROR" and the
            // exception's message, or an empty string.
            it.onErrorSafely(throwable.createMtopError())
        }
    }
}

private fun Throwable.createMtopError(): MTopError {
    return MTopError().apply {
        this.retCode = "NETWORK_SDK_ERROR"
        this.retMsg = this@createMtopError.localizedMessage ?: ""
    }
}

private fun <T : Any> SingleEmitter<T>.onSuccessSafely(value: T) {
    if (!isDisposed) onSuccess(value)
}

/**
 * tryOnError does not pass an undeliverable error on to RxJava's global error handler.
 */
private fun <T> SingleEmitter<T>.onErrorSafely(error: Throwable) {
    if (!isDisposed) tryOnError(error)
}

private fun CompletableEmitter.onCompleteSafely() {
    if (!isDisposed) onComplete()
}

private fun CompletableEmitter.onErrorSafely(error: Throwable) {
    if (!isDisposed) tryOnError(error)
}
