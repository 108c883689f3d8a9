/*
 * ServiceMethod that pairs one parsed RequestFactory with an ErrorHandler. Each invoke returns a
 * fresh MCallImpl over that call's arguments, so nothing is sent until the caller runs execute or
 * enqueue on it. parseAnnotations and Builder.build both construct the same object from the
 * handler and the factory.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.retrofit;

import com.zalnotra.lmsandroid.networkv2.mtop.core.ErrorHandler;

final class HttpServiceMethod<T> extends ServiceMethod {
    private final RequestFactory requestFactory;

    ErrorHandler errorHandler;

    static HttpServiceMethod parseAnnotations(ErrorHandler defaultHandler, RequestFactory requestFactory) {
        return new HttpServiceMethod(defaultHandler, requestFactory);
    }

    private HttpServiceMethod(ErrorHandler errorHandler, RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
        this.errorHandler = errorHandler;
    }

    @Override
    MCall<T> invoke(Object[] args) {
        // A new MCallImpl per invocation keeps the argument arrays of separate calls apart while
        // they share the same factory and handler.
        return new MCallImpl(errorHandler, requestFactory, args);
    }

    public static final class Builder {

        RequestFactory requestFactory;
        ErrorHandler errorHandler;

        Builder(ErrorHandler defaultHandler, RequestFactory requestFactory) {
            this.errorHandler = defaultHandler;
            this.requestFactory = requestFactory;
        }

        public ServiceMethod build() {
            return new HttpServiceMethod(errorHandler, requestFactory);
        }
    }
}
