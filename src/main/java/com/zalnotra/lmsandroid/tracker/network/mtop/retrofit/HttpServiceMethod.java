/*
 * Binds a parsed RequestFactory to an ErrorHandler and, on each proxy call, wraps that call's
 * arguments in a fresh MCallImpl, so every invocation gets its own request built from the shared,
 * cached parsing result.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.retrofit;

import com.zalnotra.lmsandroid.tracker.network.mtop.core.ErrorHandler;

final class HttpServiceMethod<T> extends ServiceMethod {
    private final RequestFactory requestFactory;
    ErrorHandler errorHandler;

    static HttpServiceMethod parseAnnotations(ErrorHandler errorHandler, RequestFactory requestFactory) {
        return new HttpServiceMethod(errorHandler, requestFactory);
    }

    private HttpServiceMethod(ErrorHandler errorHandler, RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
        this.errorHandler = errorHandler;
    }

    @Override
    MCall<T> invoke(Object[] objects) {
        return new MCallImpl<>(errorHandler, requestFactory, objects);
    }

    /**
     * Produces the same object as parseAnnotations; both just pass the handler and factory to the
     * private constructor.
     */
    public static final class Builder {
        ErrorHandler errorHandler;
        RequestFactory requestFactory;

        Builder(ErrorHandler errorHandler, RequestFactory requestFactory) {
            this.errorHandler = errorHandler;
            this.requestFactory = requestFactory;
        }

        public ServiceMethod build() {
            return new HttpServiceMethod(errorHandler, requestFactory);
        }
    }
}
