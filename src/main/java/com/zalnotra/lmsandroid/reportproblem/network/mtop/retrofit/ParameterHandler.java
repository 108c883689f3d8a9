/*
 * Each annotated parameter of a service method gets one handler, which writes that call's argument
 * into a RequestBuilder. Header handlers add headers, and query and body handlers add query
 * params. Simple values go in as strings, while other objects and collections of objects go in as
 * JSON. An unnamed Body is spread out into one query param per entry. A null argument adds nothing
 * in any handler.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.retrofit;

import android.text.TextUtils;

import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.tracker.network.utils.FASTJsonUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;
import com.zalnotra.lmsandroid.networkv2.utils.Utils;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

public abstract class ParameterHandler {

    /**
     * RequestFactory.create calls this once per argument, in parameter order. RequestBuilder
     * stores into HashMaps, so a later write to the same key replaces an earlier one.
     */
    abstract void apply(RequestBuilder builder, Object value);

    static final class HeaderParameter extends ParameterHandler {
        private final String name;


        public HeaderParameter(String name) {
            this.name = name;
        }

        @Override
        void apply(RequestBuilder builder, Object value) {
            if (value == null) return;
            try {
                // Values that Utils.isBaseType rejects are skipped without any log.
                if (Utils.isBaseType(value)) {
                    builder.addHeader(name, String.valueOf(value));
                }
            } catch (Exception e) {
                Logger.e(EnvComponentUtils.TAG, "add header parameter failure:" + e.getMessage());
            }
        }
    }

    static final class HeaderMapParameter extends ParameterHandler {

        @Override
        void apply(RequestBuilder builder, Object value) {
            if (value == null) return;
            if (value instanceof Map) {
                // The cast is unchecked, so the entries are assumed to be String to String. Maps
                // of other types are not filtered here.
                builder.addHeaders((Map<String, String>) value);
            }
        }
    }

    static class QueryParameter extends ParameterHandler {
        private final String name;
        private final boolean encoded;

        public QueryParameter(String name, boolean encoded) {

            this.name = name;
            this.encoded = encoded;
        }

        @Override
        void apply(RequestBuilder builder, Object value) {
            if (value == null) return;
            try {
                // An empty collection adds nothing, and the encoded flag is ignored. The first
                // element's class chooses the format: List.of(1, 2) becomes "[1, 2]" via toString,
                // while a list of objects becomes a JSON array string. A null first element throws
                // inside the try, is logged, and adds nothing.
                if (Utils.isCollection(value)) {
                    if (((Collection<?>) value).iterator().hasNext()) {
                        if (Utils.isBaseType(((Collection<?>) value).iterator().next().getClass())) {
                            builder.addQueryParams(name, String.valueOf(value));
                        } else {
                            builder.addQueryParams(name, FASTJsonUtils.toJsonString(value));
                        }
                    }
                    return;
                }

                if (Utils.isBaseType(value)) {
                    // URL-encodes as UTF-8, so "a b&c" becomes "a+b%26c". An encoding exception is
                    // caught below and logged.
                    if (encoded) {
                        builder.addQueryParams(name, URLEncoder.encode(String.valueOf(value), "UTF-8"));
                    } else {
                        builder.addQueryParams(name, String.valueOf(value));
                    }
                } else {
                    builder.addQueryParams(name, FASTJsonUtils.toJsonString(value));
                }
            } catch (Exception e) {
                Logger.e(EnvComponentUtils.TAG, "add query parameter failure:" + e.getMessage());
            }
        }
    }


    static final class BodyParameter extends ParameterHandler {

        private String name;

        public BodyParameter(String name) {
            this.name = name;
        }

        @Override
        void apply(RequestBuilder builder, Object value) {
            if (value == null) return;
            // A named body follows the same rules as Query, except that it never URL-encodes and
            // has no try around it.
            if (!TextUtils.isEmpty(name)) {

                /*If it is a basic data type, build the queryparam directly*/
                if (Utils.isBaseType(value)) {
                    builder.addQueryParams(this.name, String.valueOf(value));
                    /*If it is a collection of base data types, its string form becomes one queryParam */
                } else if (Utils.isCollection(value)) {
                    if (((Collection<?>) value).iterator().hasNext()) {
                        if (Utils.isBaseType(((Collection<?>) value).iterator().next().getClass())) {
                            builder.addQueryParams(this.name, String.valueOf(value));
                        } else {
                            // If the collection's data is not the base type, serialize the whole collection as JSON.
                            builder.addQueryParams(this.name, FASTJsonUtils.toJsonString(value));
                        }
                    }

                } else {
                    builder.addQueryParams(this.name, FASTJsonUtils.toJsonString(value));
                }

            } else {
                // An unnamed body must be an object or a map. FASTJsonUtils.toMap converts it, and
                // each entry of the resulting map is added as its own query param.
                if (Utils.isCollection(value) || Utils.isBaseType(value)) {
                    Logger.e(EnvComponentUtils.TAG, "only Map object can use the Body type marked without value name.");
                    return;
                }
                Map<String, Object> map = FASTJsonUtils.toMap(value);
                if (map != null) {
                    builder.addQueryParams(map);
                }
            }
        }
    }
}
