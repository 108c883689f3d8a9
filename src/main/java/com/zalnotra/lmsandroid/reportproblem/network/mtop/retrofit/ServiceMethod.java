/*
 * Parses a service-interface method into a callable ServiceMethod. RequestFactory reads the
 * annotations first, so annotation errors are reported before any return-type error. The generic
 * return type is then rejected if it contains type variables or wildcards, or if it is void. On
 * success, an HttpServiceMethod carrying the given ErrorHandler is returned.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.core.ErrorHandler;
import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod<T> {

    static <T> ServiceMethod<T> parseAnnotations(ErrorHandler errorHandler, Method method) {
        RequestFactory requestFactory = RequestFactory.parseAnnotations(method);
        Type returnType = method.getGenericReturnType();
        if (Utils.hasUnresolvableType(returnType)) {
            throw new IllegalArgumentException("Method return type must not include a type variable or wildcard");
        }
        if (returnType == void.class) {
            throw new IllegalArgumentException("mtop api methods cannot return void.");
        }
        return HttpServiceMethod.parseAnnotations(errorHandler, requestFactory);
    }


    abstract MCall<T> invoke(Object[] args);
}
