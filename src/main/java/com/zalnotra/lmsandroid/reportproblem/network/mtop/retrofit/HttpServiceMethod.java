/*
 * A ServiceMethod that pairs an ErrorHandler with the RequestFactory parsed from one interface
 * method. Each invoke wraps that call's arguments in a fresh MCallImpl, so no per-call state is
 * shared between invocations. Builder produces the same kind of object as parseAnnotations.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.core.ErrorHandler;

final class HttpServiceMethod<T> extends ServiceMethod {

    private final RequestFactory requestFactory;
    ErrorHandler errorHandler;

    static HttpServiceMethod parseAnnotations(ErrorHandler errorHandler, RequestFactory requestFactory) {
        return new HttpServiceMethod(errorHandler, requestFactory);
    }

    private HttpServiceMethod(ErrorHandler _errorHandler, RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
        errorHandler = _errorHandler;
    }

    @Override
    MCall<T> invoke(Object[] args) {
        // Only the args are stored here; the request itself is built later, when execute or
        // enqueue is called.
        return new MCallImpl<T>(errorHandler, requestFactory, args);
    }

    public static final class Builder {
        ErrorHandler errorHandler;

        Builder(ErrorHandler errorHandler, RequestFactory requestFactoryBuilder) {
            this.errorHandler = errorHandler;
            requestFactory = requestFactoryBuilder;
        }

        RequestFactory requestFactory;

        public ServiceMethod build() {
            return new HttpServiceMethod(errorHandler, requestFactory);
        }


    }
}
