/*
 * Turns one annotated service-interface method into a reusable request template, then fills that
 * template with arguments on each call. Builder reads the GET or POST annotation for the api name,
 * version, auth flag and HTTP method. It also builds one ParameterHandler per parameter, and takes
 * the first type argument of the generic return type as the response type. create checks the
 * argument count, runs each handler into a fresh RequestBuilder, and returns an MTopBaseApi
 * subclass whose request, query params and common params come from this template and that builder.
 * jsonObject and headers are carried over, but create never reads them.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation.Body;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation.GET;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation.Header;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation.HeaderMap;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation.POST;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation.Query;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.core.MTopApiRequest;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.core.MTopBaseApi;
import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;

public class RequestFactory {

    MethodEnum methodEnum;
    String apiName;
    String apiVersion;
    boolean needAuth;
    JSONObject jsonObject;
    Map<String, String> headers;
    Type returnType;
    ParameterHandler[] parameterHandlers;


    /**
     * Called once per Method by ServiceMethod. LazRetrofit caches the resulting ServiceMethod,
     * which holds this factory, so the parsing cost is paid once.
     */
    static RequestFactory parseAnnotations(Method method) {
        return new RequestFactory.Builder(method).build();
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

    public MTopBaseApi create(Object[] args) {

        // args must be non-null; LazRetrofit passes an empty array for methods with no parameters.
        // For example, 2 arguments against 3 handlers throws IllegalArgumentException before
        // anything is built.
        int argumentCount = args.length;
        if (argumentCount != parameterHandlers.length) {
            throw new IllegalArgumentException("Argument count (" + argumentCount
                    + ") doesn't match expected count (" + parameterHandlers.length + ")");
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        // Handlers run in parameter order. If two parameters write the same query key, the later
        // parameter wins.
        for (int p = 0; p < argumentCount; p++) {
            parameterHandlers[p].apply(requestBuilder, args[p]);
        }
        // The anonymous api captures this factory and this requestBuilder, so each returned api
        // sees only the arguments from its own create call.
        MTopBaseApi mTopApi = new MTopBaseApi() {
            @Override
            protected MTopApiRequest onCreateApiRequest() {
                MTopApiRequest mTopApiRequest = new MTopApiRequest();
                mTopApiRequest.setApiName(RequestFactory.this.apiName);
                mTopApiRequest.setApiVersion(RequestFactory.this.apiVersion);
                mTopApiRequest.setMethod(RequestFactory.this.methodEnum);
                mTopApiRequest.setReturnType(RequestFactory.this.returnType);
                mTopApiRequest.addHeaders(requestBuilder.getHeaders());
                return mTopApiRequest;
            }

            @Override
            protected Map<String, Object> buildQueryParams() {


                // Returns the builder's live map itself, not a copy.
                return requestBuilder.getQueryParams();
            }

            @Override
            protected CommonParams buildCommonPrams() {
                // The annotation's needAuth is stored as needCode on the common params that the
                // superclass builds.
                CommonParams commonParams = super.buildCommonPrams();
                commonParams.setNeedCode(RequestFactory.this.needAuth);
                return commonParams;
            }
        };

        return mTopApi;
    }

    static final class Builder {
        final Method method;
        final Annotation[] methodAnnotations;
        final Annotation[][] parameterAnnotationsArray;
        final Type[] parameterTypes;
        MethodEnum methodEnum;
        String apiName;
        String apiVersion;
        boolean needAuth;
        JSONObject jsonObject;
        Map<String, String> headers;
        ParameterHandler[] parameterHandlers;
        Type returnType;


        /**
         * Reads the annotations and generic parameter types once, up front, so that build can walk
         * them by index.
         */
        Builder(Method method) {
            this.method = method;
            jsonObject = new JSONObject();
            headers = new HashMap<>();
            methodAnnotations = method.getAnnotations();
            parameterTypes = method.getGenericParameterTypes();
            parameterAnnotationsArray = method.getParameterAnnotations();

        }


        RequestFactory build() {
            // Annotations other than POST and GET are ignored. If both are present, the later one
            // in getAnnotations order wins. If neither is present, methodEnum, apiName and
            // apiVersion stay null.
            for (Annotation annotation : methodAnnotations) {
                parseMethodAnnotation(annotation);
            }


            // getParameterAnnotations returns one array per parameter, so its length is the
            // parameter count, and the two index arrays line up.
            int parameterCount = parameterAnnotationsArray.length;
            parameterHandlers = new ParameterHandler[parameterCount];
            for (int p = 0; p < parameterCount; p++) {
                parameterHandlers[p] = parseParameter(p, parameterTypes[p], parameterAnnotationsArray[p]);
            }


            // A return type of MCall<Foo> gives returnType Foo. A return type that is not
            // parameterized leaves returnType null.
            Type type = method.getGenericReturnType();
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                if (types.length > 0) {
                    returnType = types[0];
                }
            }
            return new RequestFactory(this);
        }

        private void parseMethodAnnotation(Annotation annotation) {
            if (annotation instanceof POST) {
                POST post = (POST) annotation;
                parseMTopApiMethod(post.api(), post.version(), post.needAuth(), MethodEnum.POST);
            } else if (annotation instanceof GET) {
                GET get = (GET) annotation;
                parseMTopApiMethod(get.api(), get.version(), get.needAuth(), MethodEnum.GET);
            }

        }


        private void parseMTopApiMethod(String apiName, String apiVersion, boolean needAuth, MethodEnum method) {
            if (method == null) throwError("Only GET and POST method are allowed.");
            this.methodEnum = method;
            this.apiName = apiName;
            this.apiVersion = apiVersion;
            this.needAuth = needAuth;

        }


        /**
         * Rejects types that contain a type variable or a wildcard, such as T or List<? extends
         * Foo>, and throws IllegalArgumentException.
         */
        private void validateResolvableType(int p, Type type) {
            if (Utils.hasUnresolvableType(type)) {
                throwError("Parameter type must not include a type variable or wildcard");
            }
        }


        /**
         * Each parameter needs exactly one recognized annotation. Annotations that are not
         * recognized are skipped, and two recognized ones throw. getParameterAnnotations gives an
         * empty array rather than null for a parameter with no annotations, so that parameter
         * throws "no LazRetrofit annotation found".
         */
        private ParameterHandler parseParameter(int p, Type parameterType, Annotation[] annotations) {
            ParameterHandler result = null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    ParameterHandler annotationAction = parseParameterAnnotation(
                            p, parameterType, annotations, annotation);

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
         * Checks Query, Body, HeaderMap and Header in that order. Every recognized type is
         * validated before its handler is built.
         */
        private ParameterHandler parseParameterAnnotation(int p, Type type, Annotation[] annotations, Annotation annotation) {

            if (annotation instanceof Query) {
                validateResolvableType(p, type);
                Query query = (Query) annotation;

                String name = query.value();
                boolean encoded = query.encoded();
                return new ParameterHandler.QueryParameter(name, encoded);
            } else if (annotation instanceof Body) {
                validateResolvableType(p, type);
                Body body = (Body) annotation;
                String name = body.value();
                return new ParameterHandler.BodyParameter(name);
            } else if (annotation instanceof HeaderMap) {
                validateResolvableType(p, type);
                return new ParameterHandler.HeaderMapParameter();
            } else if (annotation instanceof Header) {
                validateResolvableType(p, type);
                Header header = (Header) annotation;
                String name = header.value();
                return new ParameterHandler.HeaderParameter(name);

            }

            return null; // Not a LazRetrofit annotation.

        }


        /**
         * The message is prefixed with the declaring class and method name, for example "for
         * method UserApi.getUser: ...".
         */
        private void throwError(String message) {
            throw new IllegalArgumentException(
                    "for method " + method.getDeclaringClass().getSimpleName() + "." + method.getName() + ": " + message);
        }
    }
}
