/*
 * Builds dynamic proxies for annotated service interfaces. Each interface call is routed through a
 * static cache of ServiceMethod objects keyed by Method; a method is parsed on first use and
 * reused after that. The ErrorHandler is also static, so it is shared by every proxy and every
 * instance. Changing it empties the cache, so methods are parsed again with the new handler.
 * Instances and Builder do nothing more than set that shared handler.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import com.zalnotra.lmsandroid.reportproblem.network.mtop.core.ErrorHandler;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LazRetrofit {


    /**
     * Shared by all proxies. The same map is also the lock for handler changes and for cache
     * fills, so the two never interleave.
     */
    private static final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    private static ErrorHandler errorHandler;

    LazRetrofit(ErrorHandler callbackExecutor) {
        updateErrorHandler(callbackExecutor);
    }

    public static void setErrorHandler(ErrorHandler _errorHandler) {
        updateErrorHandler(_errorHandler);
    }

    /**
     * Compares by reference. Passing the current handler keeps the cache; any other handler, null
     * included, empties it. MCall objects that already exist keep the handler they were built
     * with.
     */
    private static void updateErrorHandler(ErrorHandler handler) {
        synchronized (serviceMethodCache) {
            if (LazRetrofit.errorHandler != handler) {
                LazRetrofit.errorHandler = handler;
                serviceMethodCache.clear();
            }
        }
    }


    public static <T> T create(ErrorHandler _errorHandler, final Class<T> service) {
        updateErrorHandler(_errorHandler);
        return create(service);
    }


    public static <T> T create(final Class<T> service) {

        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            private final Object[] emptyArgs = new Object[0];

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Object methods such as toString and equals run on the InvocationHandler itself
                // and never reach the service pipeline.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }

                // Reflection passes null args for a method with no parameters.
                // RequestFactory.create reads args.length, so it needs an empty array instead.
                Object[] neverNullArgs = (args != null) ? args : emptyArgs;
                // Default interface methods go to invokeDefaultMethod, which always throws
                // UnsupportedOperationException.
                if (Utils.isDefaultMethod(method)) {
                    return invokeDefaultMethod(method, service, proxy, args);
                }

                return loadServiceMethod(method).invoke(neverNullArgs);
            }
        });
    }

    /**
     * The first read takes no lock. On a miss, the map is read again inside the lock so that two
     * threads never both parse and store the same method. If parsing throws
     * IllegalArgumentException, nothing is cached, and the next call parses again.
     */
    static ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        if (result != null) {
            Logger.d(EnvComponentUtils.TAG, "LazRetrofit:hit the cache");
            return result;
        }

        synchronized (serviceMethodCache) {
            result = serviceMethodCache.get(method);
            if (result == null) {
                result = ServiceMethod.parseAnnotations(errorHandler, method);
                serviceMethodCache.put(method, result);
            }
        }
        return result;
    }

    static Object invokeDefaultMethod(Method method, Class<?> service, Object proxy, Object... args)
            throws Throwable {

        throw new UnsupportedOperationException();
    }

    /**
     * build() calls the constructor, which replaces the static handler. The no-arg Builder with no
     * errorHandler call therefore sets it to null and clears the cache.
     */
    public static final class Builder {

        public Builder(ErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
        }

        ErrorHandler errorHandler;

        public Builder() {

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
