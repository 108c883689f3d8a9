/*
 * Turns one proxied method argument into query parameters or headers on a RequestBuilder.
 * RequestFactory picks one subclass per parameter from its annotation and calls apply with the
 * argument in the same position. Each handler skips a null argument. Base-type values are stored
 * as strings, other objects as fastjson JSON strings, and collections are formatted according to
 * their first element.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.retrofit;

import android.text.TextUtils;

import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.FASTJsonUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

public abstract class ParameterHandler {
    abstract void apply(RequestBuilder builder, Object arg);

    /**
     * With a name, the argument becomes a single query entry. Without a name, the object is
     * flattened by FASTJsonUtils.toMap and all of its entries are merged into the query,
     * overwriting keys that were already set.
     */
    static final class BodyParameter extends ParameterHandler {
        private String name;

        public BodyParameter(String name) {
            this.name = name;
        }

        @Override
        void apply(RequestBuilder builder, Object obj) {
            if (obj == null) {
                return;
            }

            if (!TextUtils.isEmpty(this.name)) {
                //如果是基础类型
                if (Utils.isBaseType(obj)) {
                    builder.addQueryParams(name, String.valueOf(obj));
                } else if (Utils.isCollection(obj)) {
                    //如果是集合类型
                    Collection collection = (Collection) obj;
                    // An empty collection adds nothing. Only the first element's class decides the
                    // format: if it counts as a base type the collection's String.valueOf is used,
                    // for example "[1, 2]" for a list holding 1 and 2. Otherwise the whole
                    // collection is sent as a JSON array.
                    if (collection.iterator().hasNext()) {
                        if (Utils.isBaseType(collection.iterator().next().getClass())) {
                            builder.addQueryParams(name, String.valueOf(obj));
                        } else {
                            builder.addQueryParams(name, FASTJsonUtils.toJsonString(obj));
                        }
                    }
                } else {
                    builder.addQueryParams(name, FASTJsonUtils.toJsonString(obj));
                }
            } else {
                // An unnamed body has no key to store a plain value or a list under, so such
                // arguments are logged and dropped.
                if (Utils.isCollection(obj) || Utils.isBaseType(obj)) {
                    Logger.e(EnvComponentUtils.TAG, "only Map object can use the Body type marked without value name.");
                    return;
                }

                Map<String, Object> paramsMap = FASTJsonUtils.toMap(obj);
                if (paramsMap != null) {
                    builder.addQueryParams(paramsMap);
                }
            }

        }
    }

    /**
     * Arguments that are not a Map are ignored without a log; the entries of a Map are merged into
     * the builder's headers.
     */
    static final class HeaderMapParameter extends ParameterHandler {

        @Override
        void apply(RequestBuilder builder, Object arg) {
            if (null == arg) {
                return;
            }
            if (arg instanceof Map) {
                Map<String, String> maps = (Map<String, String>) arg;
                builder.addHeaders(maps);
            }
        }
    }

    static final class HeaderParameter extends ParameterHandler {
        private final String name;

        public HeaderParameter(String name) {
            this.name = name;
        }

        @Override
        void apply(RequestBuilder builder, Object arg) {
            if (arg == null) {
                return;
            }
            try {
                //对象是基本类型
                if (Utils.isBaseType(arg)) {
                    builder.addHeader(name, String.valueOf(arg));
                }
            } catch (Exception ex) {
                Logger.e(EnvComponentUtils.TAG, "add header parameter failure:" + ex.getMessage());
            }
        }
    }

    /**
     * Handles one named query value with an optional URL-encoding step that applies only to
     * base-type values.
     */
    static class QueryParameter extends ParameterHandler {
        private final String name;
        private final boolean encoded;

        public QueryParameter(String name, boolean encoded) {
            this.name = name;
            this.encoded = encoded;
        }

        @Override
        void apply(RequestBuilder builder, Object arg) {
            if (arg == null) {
                return;
            }

            try {
                //对象是集合类型
                if (Utils.isCollection(arg)) {
                    // An empty collection adds nothing; otherwise the first element's class
                    // chooses between the toString form and JSON, as in BodyParameter.
                    if (((Collection) arg).iterator().hasNext()) {
                        if (Utils.isBaseType(((Collection) arg).iterator().next().getClass())) {
                            builder.addQueryParams(name, String.valueOf(arg));
                        } else {
                            builder.addQueryParams(name, FASTJsonUtils.toJsonString(arg));
                        }
                    }
                } else if (Utils.isBaseType(arg)) {
                    // With encoded set, the string is URL-encoded as UTF-8 before it is stored, so
                    // "a b&c" becomes "a+b%26c". Collections and JSON-serialized objects are never
                    // encoded.
                    if (encoded) {
                        builder.addQueryParams(name, URLEncoder.encode(String.valueOf(arg), "UTF-8"));
                    } else {
                        builder.addQueryParams(name, String.valueOf(arg));
                    }
                } else {
                    builder.addQueryParams(name, FASTJsonUtils.toJsonString(arg));
                }
            } catch (Exception ex) {
                Logger.e(EnvComponentUtils.TAG, "add query parameter failure:" + ex.getMessage());
            }
        }
    }
}
