/*
 * Parses one service interface method by reflection into a reusable RequestFactory, and later
 * turns each call's arguments into an MTopBaseApi. Builder.build reads the GET or POST annotation
 * for the api name, version, auth flag and HTTP method. It builds one ParameterHandler per
 * parameter from that parameter's Query, Body, HeaderMap or Header annotation, and records the
 * first type argument of the return type as the response type. create checks the argument count
 * and runs each handler in order against a fresh RequestBuilder. It then returns an anonymous
 * MTopBaseApi whose hooks read the parsed fields and the built maps. Parsing problems throw
 * IllegalArgumentException naming the interface and the method.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.lmsandroid.networkv2.mtop.annotation.Body;
import com.zalnotra.lmsandroid.networkv2.mtop.annotation.GET;
import com.zalnotra.lmsandroid.networkv2.mtop.annotation.Header;
import com.zalnotra.lmsandroid.networkv2.mtop.annotation.HeaderMap;
import com.zalnotra.lmsandroid.networkv2.mtop.annotation.POST;
import com.zalnotra.lmsandroid.networkv2.mtop.annotation.Query;
import com.zalnotra.lmsandroid.networkv2.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopApiRequest;
import com.zalnotra.lmsandroid.networkv2.mtop.core.MTopBaseApi;
import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;

public class RequestFactory {
    /**
     * Together with apiName, apiVersion and needAuth, this stays at its default (null or false)
     * when the method has neither a GET nor a POST annotation.
     */
    MethodEnum methodEnum;
    String apiName;
    String apiVersion;
    boolean needAuth;
    JSONObject jsonObject;
    Map<String, String> headers;
    Type returnType;//接口返回类型
    /**
     * One handler per method parameter, in declaration order; create relies on this order to match
     * handlers with arguments.
     */
    ParameterHandler[] parameterHandlers;

    static RequestFactory parseAnnotations(Method method) {
        return new Builder(method).build();
    }

    RequestFactory(Builder builder) {
        methodEnum = builder.methodEnum;
        apiName = builder.apiName;
        apiVersion = builder.apiVersion;
        needAuth = builder.needAuth;
        jsonObject = builder.jsonObject;
        headers = builder.headers;
        returnType = builder.returnType;
        parameterHandlers = builder.parameterHandlers;
    }

    /**
     * Through the proxy the two counts come from the same Method and therefore match; the check
     * guards calls that pass an argument array of a different length.
     */
    public MTopBaseApi create(Object[] args) {
        int argCount = args.length;
        if (argCount != parameterHandlers.length) {
            throw new IllegalArgumentException("Argument count ("
                    + argCount
                    + ") doesn't match expected count ("
                    + parameterHandlers.length
                    + ")");
        }

        // A new builder per call keeps the parameters of separate calls apart. Handlers run in
        // parameter order, so a later parameter with the same query key or header name overwrites
        // an earlier one.
        final RequestBuilder builder = new RequestBuilder();
        for (int i = 0; i < argCount; i++) {
            parameterHandlers[i].apply(builder, args[i]);
        }

        // The anonymous api captures this factory and the builder. buildQueryParams hands back the
        // builder's own map rather than a copy, and the hooks read these values only when the base
        // class calls them.
        return new MTopBaseApi() {
            @Override
            protected MTopApiRequest onCreateApiRequest() {
                MTopApiRequest mTopApiRequest = new MTopApiRequest();
                mTopApiRequest.setApiName(RequestFactory.this.apiName);
                mTopApiRequest.setApiVersion(RequestFactory.this.apiVersion);
                mTopApiRequest.setMethod(RequestFactory.this.methodEnum);
                mTopApiRequest.setReturnType(RequestFactory.this.returnType);
                mTopApiRequest.addHeaders(builder.getHeaders());
                return mTopApiRequest;
            }

            @Override
            protected Map<String, Object> buildQueryParams() {
                return builder.getQueryParams();
            }

            // Starts from the base class's common parameters and overrides only the needCode flag,
            // using needAuth from the GET or POST annotation.
            @Override
            protected CommonParams buildCommonPrams() {
                CommonParams commonParams = super.buildCommonPrams();
                commonParams.setNeedCode(RequestFactory.this.needAuth);
                return commonParams;
            }
        };
    }

    /**
     * 构建器
     */
    static final class Builder {
        MethodEnum methodEnum;
        String apiName;
        String apiVersion;
        boolean needAuth;
        Type returnType;//返回类型
        final Method method;
        JSONObject jsonObject;
        Map<String, String> headers;
        final Annotation[] methodAnnotations;
        final Type[] parameterTypes;
        final Annotation[][] parameterAnnotationsArray;
        ParameterHandler[] parameterHandlers;

        /**
         * Reads the annotations and generic parameter types once, up front; the two per-parameter
         * arrays line up by parameter index.
         */
        Builder(Method method) {
            this.method = method;
            this.jsonObject = new JSONObject();
            this.headers = new HashMap<>();
            this.methodAnnotations = method.getAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotationsArray = method.getParameterAnnotations();
        }


        /**
         * 构建
         *
         * @return 返回构建对象
         */
        RequestFactory build() {

            //设置方法相关注解
            for (Annotation annotation : methodAnnotations) {
                // Annotations other than GET and POST are ignored. If a method carries both, the
                // one that comes later in getAnnotations order overwrites the fields set by the
                // other.
                parseMethodAnnotation(annotation);
            }

            //设置参数相关注解
            int parameterCount = parameterAnnotationsArray.length;
            // Sized from the parameter annotations, so a method with no parameters gets an empty
            // array and create then expects zero arguments.
            parameterHandlers = new ParameterHandler[parameterCount];
            for (int i = 0; i < parameterCount; i++) {
                parameterHandlers[i] =
                        parseParameter(i, parameterTypes[i], parameterAnnotationsArray[i]);
            }

            //设置响应参数类型
            Type type = method.getGenericReturnType();
            // Only the first type argument is kept: for MCall<UserInfo> returnType is UserInfo,
            // and for MCall<List<Item>> it is the List<Item> type. A raw or non-generic return
            // type leaves returnType null.
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                if (types.length > 0) {
                    returnType = types[0];
                }
            }

            return new RequestFactory(this);
        }

        /**
         * 解析方法相关注解
         *
         * @param annotation 注解对象
         */
        private void parseMethodAnnotation(Annotation annotation) {
            if (annotation instanceof POST) {
                POST post = (POST) annotation;
                parseMTopApiMethod(post.api(), post.version(), post.needAuth(), MethodEnum.POST);
            } else if (annotation instanceof GET) {
                GET get = (GET) annotation;
                parseMTopApiMethod(get.api(), get.version(), get.needAuth(), MethodEnum.GET);
            }
        }

        /**
         * 设置请求方法以及mtop api信息
         *
         * @param name       api名称
         * @param version    api版本
         * @param needAuth   是否需要鉴权
         * @param methodEnum 请求方法
         */
        private void parseMTopApiMethod(String name, String version, boolean needAuth, MethodEnum methodEnum) {
            if (methodEnum == null) {
                throwError("Only GET and POST method are allowed.");
            }

            // Overwrites any values set by an earlier GET or POST annotation on the same method.
            this.methodEnum = methodEnum;
            this.apiName = name;
            this.apiVersion = version;
            this.needAuth = needAuth;
        }

        /**
         * 验证可解析类型
         *
         * @param position     索引
         * @param parameterType 类型
         */
        private void validateResolvableType(int position, Type parameterType) {
            // Rejects parameter types that contain a type variable or a wildcard, such as List<T>
            // or List<?>, as decided by Utils.hasUnresolvableType.
            if (Utils.hasUnresolvableType(parameterType)) {
                throwError("Parameter type must not include a type variable or wildcard");
            }
        }

        /**
         * 解析接口参数拦截
         *
         * @param index          索引
         * @param type            参数类型
         * @param annotations 参数相关注解
         * @return 返回参数处理对象
         */
        private ParameterHandler parseParameter(
                int index, Type type, Annotation[] annotations) {
            // Each parameter needs exactly one recognized annotation. Unrecognized annotations are
            // skipped, a second recognized one throws, and a parameter with none throws as well.
            ParameterHandler result = null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    ParameterHandler annotationAction =
                            parseParameterAnnotation(index, type, annotations, annotation);

                    if (annotationAction == null) {
                        continue;
                    }

                    if (result != null) {
                        throwError("Multiple LazRetrofit annotations found, only one allowed.");
                    }

                    result = annotationAction;
                }

                if (result == null) {
                    throwError("the method:" + method.getName() + " no LazRetrofit annotation found.");
                }
            }
            return result;
        }

        /**
         * 解析具体的参数注解
         *
         * @param index      参数索引
         * @param obj         参数类型
         * @param annotations 注解集合
         * @param annotation  具体的参数注解
         * @return 返回参数处理对象
         */
        private ParameterHandler parseParameterAnnotation(int index, Type obj,
                                                          Annotation[] annotations, Annotation annotation) {
            // The type check runs for all four kinds of annotation before a handler is built. Any
            // other annotation returns null, so that parseParameter can pass over it.
            if (annotation instanceof Query) {
                validateResolvableType(index, obj);
                Query query = (Query) annotation;
                String name = query.value();
                boolean encoded = query.encoded();
                return new ParameterHandler.QueryParameter(name, encoded);
            } else if (annotation instanceof Body) {
                validateResolvableType(index, obj);
                String name = ((Body) annotation).value();
                return new ParameterHandler.BodyParameter(name);
            } else if (annotation instanceof HeaderMap) {
                validateResolvableType(index, obj);
                return new ParameterHandler.HeaderMapParameter();
            } else if (annotation instanceof Header) {
                validateResolvableType(index, obj);
                String name = ((Header) annotation).value();
                return new ParameterHandler.HeaderParameter(name);
            }
            return null; // Not a LazRetrofit annotation.
        }

        /**
         * 错误信息抛出
         *
         * @param message 错误信息
         */
        private void throwError(String message) {
            // Always throws, so code after a call to it is never reached. The message is prefixed
            // with the declaring interface's simple name and the method name, for example "for
            // method UserApi.getUser: ...".
            throw new IllegalArgumentException(
                    "for method " + method.getDeclaringClass().getSimpleName() + "."
                            + method.getName() + ": " + message);
        }
    }
}
