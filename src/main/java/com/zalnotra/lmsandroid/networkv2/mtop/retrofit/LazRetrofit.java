/*
 * Turns an annotated service interface into a dynamic proxy. Each interface call is routed to a
 * ServiceMethod, which is parsed once per Method, cached, and then invoked with the call's
 * arguments to give an MCall. The error handler is static and shared by all instances and proxies.
 * Changing the handler clears the cache, so methods parsed afterwards pick up the new handler. The
 * constructor and Builder only set that shared handler.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.retrofit;

import com.zalnotra.lmsandroid.networkv2.mtop.core.ErrorHandler;
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LazRetrofit {

    /**
     * Set by the constructor, setErrorHandler and create(handler, service); it is read when a
     * method is parsed for the first time.
     */
    private static ErrorHandler errorHandler;
    private static final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    LazRetrofit(ErrorHandler errorHandler) {
        updateErrorHandler(errorHandler);
    }

    public static void setErrorHandler(ErrorHandler errorHandler) {
        updateErrorHandler(errorHandler);
    }

    /**
     * Locks on the cache so that swapping the handler and clearing the cache cannot interleave
     * with the parse-and-put in loadServiceMethod. The comparison is by identity, so passing the
     * same handler again keeps the cached entries.
     */
    private static void updateErrorHandler(ErrorHandler handler) {
        synchronized (serviceMethodCache) {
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

    /**
     * The proxy holds no state of its own; every call goes through the shared cache and the
     * handler current at parse time.
     */
    public static <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {

                    private final Object[] emptyArgs = new Object[0];

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                        // Object methods such as toString or hashCode run on the InvocationHandler
                        // instance itself rather than being parsed as API methods.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }

                        // A method with no parameters receives null args; swapping in an empty
                        // array lets the count check in RequestFactory.create compare 0 with 0
                        // handlers.
                        args = args != null ? args : emptyArgs;

                        //检测是否是默认方法
                        return Utils.isDefaultMethod(method)
                                ? LazRetrofit.invokeDefaultMethod(method, service, proxy, args)
                                : loadServiceMethod(method).invoke(args);
                    }
                });
    }

    /**
     * Double-checked lookup. A lock-free read of the ConcurrentHashMap serves cache hits, and a
     * second read under the lock stops two threads from parsing the same method at once. Parsing
     * reads the static handler as it stands at that moment.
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

    /**
     * 处理默认方法拦截，默认方法不支持
     *
     * @param method  接口中的方法
     * @param service api服务
     * @param proxy   实现的对象
     * @param args    参数
     * @throws Throwable
     */
    static Object invokeDefaultMethod(Method method, Class<?> service, Object proxy,
                                      Object... args) throws Throwable {
        throw new UnsupportedOperationException();
    }

    /**
     * Retrofit构建器
     */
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

        /**
         * 构建实例
         *
         * @return 返回LazRetrofit实例
         */
        public LazRetrofit build() {
            // Passes the builder's handler to the shared static field; a handler that differs from
            // the current one, null included, replaces it and clears the cache for every proxy.
            return new LazRetrofit(errorHandler);
        }
    }
}
