/*
 * Parses the annotations of one service interface method into a reusable request template and, per
 * call, turns the arguments into an MTopBaseApi. Builder reads the GET or POST annotation for API
 * name, version, HTTP method and auth flag. It creates one ParameterHandler per parameter from its
 * Query, Body, HeaderMap or Header annotation, and takes the first type argument of the return
 * type as the response type. create then runs the handlers in parameter order against a fresh
 * RequestBuilder and returns an anonymous MTopBaseApi that pulls the template fields and collected
 * data when the request is built.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.lmsandroid.tracker.network.mtop.annotation.Body;
import com.zalnotra.lmsandroid.tracker.network.mtop.annotation.GET;
import com.zalnotra.lmsandroid.tracker.network.mtop.annotation.Header;
import com.zalnotra.lmsandroid.tracker.network.mtop.annotation.HeaderMap;
import com.zalnotra.lmsandroid.tracker.network.mtop.annotation.POST;
import com.zalnotra.lmsandroid.tracker.network.mtop.annotation.Query;
import com.zalnotra.lmsandroid.tracker.network.mtop.common.CommonParams;
import com.zalnotra.lmsandroid.tracker.network.mtop.core.MTopApiRequest;
import com.zalnotra.lmsandroid.tracker.network.mtop.core.MTopBaseApi;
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
    /**
     * Indexed like the method's parameters; create relies on this to pair args[i] with
     * parameterHandlers[i].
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

    public MTopBaseApi create(Object[] args) {
        // Guards the one-to-one pairing: for a method with two parameters, calling create with
        // three arguments throws IllegalArgumentException with counts 3 and 2 in its message.
        final int argumentCount = args.length;
        if (argumentCount != parameterHandlers.length) {
            throw new IllegalArgumentException("Argument count (" + argumentCount + ") doesn't match expected count ("
                    + parameterHandlers.length + ")");
        }
        final RequestBuilder requestBuilder = new RequestBuilder();
        // Handlers run in parameter order, so when two parameters write the same query key or
        // header, the later parameter's value wins.
        for (int i = 0; i < argumentCount; i++) {
            parameterHandlers[i].apply(requestBuilder, args[i]);
        }
        // The anonymous subclass captures requestBuilder and this factory; its hooks read them
        // when MTopBaseApi calls them, so the query map it returns is the builder's live map.
        return new MTopBaseApi() {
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
                return requestBuilder.getQueryParams();
            }

            // Starts from the base class's common parameters and only overrides the need-code flag
            // with the auth setting from GET or POST.
            @Override
            protected CommonParams buildCommonPrams() {
                CommonParams commonParams = super.buildCommonPrams();
                commonParams.setNeedCode(RequestFactory.this.needAuth);
                return commonParams;
            }
        };
    }

    static final class Builder {
        final Method method;
        final Annotation[] methodAnnotations;
        final Type[] parameterTypes;
        final Annotation[][] parameterAnnotationsArray;
        String apiName;
        MethodEnum methodEnum;
        String apiVersion;
        Map<String, String> headers;
        Type returnType;
        boolean needAuth;
        JSONObject jsonObject;
        ParameterHandler[] parameterHandlers;

        /**
         * Reads everything reflection offers up front; getParameterAnnotations returns one array
         * per parameter, empty when a parameter has no annotations, so its length equals the
         * parameter count.
         */
        Builder(Method method) {
            this.method = method;
            this.jsonObject = new JSONObject();
            this.headers = new HashMap<String, String>();
            this.methodAnnotations = method.getAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotationsArray = method.getParameterAnnotations();
        }

        RequestFactory build() {
            // Every annotation is inspected; if a method carried both GET and POST, the one
            // reflected last would set the fields, and a method with neither leaves apiName,
            // apiVersion and methodEnum null.
            for (Annotation annotation : methodAnnotations) {
                parseMethodAnnotation(annotation);
            }

            int parsedParameterCount = parameterAnnotationsArray.length;
            parameterHandlers = new ParameterHandler[parsedParameterCount];
            for (int p = 0; p < parsedParameterCount; p++) {
                parameterHandlers[p] = parseParameter(p, parameterTypes[p], parameterAnnotationsArray[p]);
            }
            // Only the first type argument is kept: MCall<UserInfo> gives UserInfo, and a return
            // type without type arguments leaves returnType null.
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
                this.parseMTopApiMethod(post.api(), post.version(), post.needAuth(), MethodEnum.POST);
            } else if (annotation instanceof GET) {
                GET get = (GET) annotation;
                this.parseMTopApiMethod(get.api(), get.version(), get.needAuth(), MethodEnum.GET);
            }
        }

        private void parseMTopApiMethod(String cmd, String version, boolean needAuth, MethodEnum methodEnum) {
            if (methodEnum == null) {
                throwError("Only GET and POST method are allowed.");
            }
            this.methodEnum = methodEnum;
            this.apiName = cmd;
            this.apiVersion = version;
            this.needAuth = needAuth;
        }

        /**
         * Throws when Utils.hasUnresolvableType reports the parameter type; the error message
         * describes such types as containing a type variable or wildcard, for instance List<T>.
         */
        private void validateResolvableType(int parameterIndex, Type type) {
            if (Utils.hasUnresolvableType(type)) {
                throwError("Parameter type must not include a type variable or wildcard");
            }
        }

        /**
         * Exactly one recognised annotation per parameter is required: a second one throws, and
         * none throws naming the method, since every parameter needs a handler. Annotations of
         * other kinds are ignored.
         */
        private ParameterHandler parseParameter(int parameterIndex, Type parameterType, Annotation[] annotations) {
            ParameterHandler result = null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    ParameterHandler annotationAction =
                            parseParameterAnnotation(parameterIndex, parameterType, annotations, annotation);
                    if (null != annotationAction) {
                        if (result != null) {
                            throwError("Multiple LazRetrofit annotations found, only one allowed.");
                        }
                        result = annotationAction;
                    }
                }
                if (result == null) {
                    throwError("the method:" + method.getName() + " no LazRetrofit annotation found.");
                }
            }
            return result;
        }

        private ParameterHandler parseParameterAnnotation(int parameterIndex, Type parameterType, Annotation[]
                annotations, Annotation annotation) {
            // Each recognised annotation validates the parameter type before creating its handler,
            // so a bad generic type fails at parse time rather than at call time.
            if (annotation instanceof Query) {
                validateResolvableType(parameterIndex, parameterType);
                Query param = (Query) annotation;
                String name = param.value();
                boolean encoded = param.encoded();
                return new ParameterHandler.QueryParameter(name, encoded);
            } else if (annotation instanceof Body) {
                validateResolvableType(parameterIndex, parameterType);
                Body param = (Body) annotation;
                String name = param.value();
                return new ParameterHandler.BodyParameter(name);
            } else if (annotation instanceof HeaderMap) {
                validateResolvableType(parameterIndex, parameterType);
                return new ParameterHandler.HeaderMapParameter();
            } else if (annotation instanceof Header) {
                validateResolvableType(parameterIndex, parameterType);
                Header param = (Header) annotation;
                String name = param.value();
                return new ParameterHandler.HeaderParameter(name);
            }
            return null;
        }

        /**
         * Prefixes the message with the interface and method, such as "for method
         * UserService.getUser: ", then the detail; parse errors surface from the first proxy call
         * of that method, because LazRetrofit parses lazily.
         */
        private void throwError(String message) {
            throw new IllegalArgumentException(
                    "for method " + method.getDeclaringClass().getSimpleName() + "." + method.getName() + ": "
                            + message);
        }
    }
}
