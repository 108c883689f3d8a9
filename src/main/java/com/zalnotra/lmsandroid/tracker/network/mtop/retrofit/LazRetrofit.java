/*
 * Turns an annotated service interface into a dynamic proxy whose calls become MCall objects. Each
 * interface method is parsed once into a ServiceMethod, cached per Method in a static map, and
 * reused. The parse captures the static ErrorHandler, so changing the handler clears the cache and
 * later calls re-parse with the new one. Handler and cache are process-wide, shared by every proxy
 * and builder.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.retrofit;

import com.zalnotra.lmsandroid.tracker.network.mtop.core.ErrorHandler;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LazRetrofit {
    private static ErrorHandler errorHandler;

    /**
     * ConcurrentHashMap allows lock-free reads in loadServiceMethod; the map itself also serves as
     * the lock for writes and handler changes.
     */
    private static final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    LazRetrofit(ErrorHandler errorHandler) {
        updateErrorHandler(errorHandler);
    }

    public static void setErrorHandler(ErrorHandler errorHandler) {
        updateErrorHandler(errorHandler);
    }

    private static void updateErrorHandler(ErrorHandler handler) {
        synchronized (serviceMethodCache) {
            // An unchanged handler keeps the cache; a different one, including null, empties it
            // because cached entries hold the old handler.
            if (LazRetrofit.errorHandler != handler) {
                LazRetrofit.errorHandler = handler;
                serviceMethodCache.clear();
            }
        }
    }

    public static <T> T create(ErrorHandler errorHandler, final Class<T> service) {
        updateErrorHandler(errorHandler);
        return create(service);
    }

    public static <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(
                service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
                    private final Object[] emptyArgs = new Object[0];

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Methods such as toString, equals and hashCode run on the
                        // InvocationHandler instance, not on a service method.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        // A no-argument method gets args as null from the proxy; the empty array
                        // lets RequestFactory.create compare its length against zero handlers.
                        Object[] realArgs = args != null ? args : emptyArgs;
                        if (Utils.isDefaultMethod(method)) {
                            return invokeDefaultMethod(method, service, proxy, args);
                        }
                        return loadServiceMethod(method).invoke(realArgs);
                    }
                });
    }

    static ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        if (result != null) {
            Logger.d(EnvComponentUtils.TAG, "LazRetrofit:hit the cache");
            return result;
        }
        // The second lookup under the lock stops two threads that both missed from parsing and
        // storing the same method twice.
        synchronized (serviceMethodCache) {
            result = serviceMethodCache.get(method);
            if (result == null) {
                result = ServiceMethod.parseAnnotations(errorHandler, method);
                serviceMethodCache.put(method, result);
            }
        }
        return result;
    }

    static Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object, Object... args)
            throws Throwable {
        throw new UnsupportedOperationException();
    }

    public static final class Builder {
        ErrorHandler errorHandler;

        public Builder() {
        }

        public Builder(ErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
        }

        public Builder errorHandler(ErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        public LazRetrofit build() {
            return new LazRetrofit(errorHandler);
        }
    }

}
