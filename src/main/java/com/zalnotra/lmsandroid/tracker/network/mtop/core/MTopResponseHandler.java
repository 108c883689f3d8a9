/*
 * Turns raw mtop response bytes into BaseResponse objects with fastjson. handleResponse first
 * checks the body: when its top-level "data" is an object with a "result" key, it parses through
 * the TempResultResponse wrapper and copies the result into a plain BaseResponse; otherwise it
 * parses the envelope directly. Both parsers follow the same steps. An empty body gives a response
 * holding only the error code and message. Otherwise they parse the envelope, set the retCode and
 * the eagle id from the response, and, on success with a target type, convert the data again into
 * that type. They finish by filling the message, raw bytes, api, version and stat. A parse
 * exception gives a response holding only error details.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zalnotra.lmsandroid.tracker.network.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.tracker.network.mtop.response.TempResultResponse;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

/**
 * 处理返回
 */
public class MTopResponseHandler {
    /**
     * Header whose first value becomes the response's eagle id.
     */
    private static final String PARAM_KEY_EAGLE_ID = "x-eagleeye-id";
    private static final String TAG = "MTopResponseHandler.";

    /**
     * Example: a body of {"data":{"result":{...}}} takes the wrapped route, while
     * {"data":{"id":1}} or {"data":[...]} takes the normal route. hasResult reads the body before
     * the handlers run their own null checks, so a null mtopResponse cannot be passed here.
     */
    public static <O> BaseResponse<O> handleResponse(MtopResponse mtopResponse, Type dataType) {
        BaseResponse<O> response;
        if (hasResult(mtopResponse)) {
            BaseResponse<TempResultResponse<O>> result = handleResultResponse(mtopResponse, dataType);

            response = new BaseResponse<>();
            // copy is given the wrapper-typed result on a fresh BaseResponse<O>, so both routes
            // return the same generic type.
            response.copy(result);
        } else {
            response = handleNormalResponse(mtopResponse, dataType);
        }
        return response;
    }

    public static <O> BaseResponse<O> handleNormalResponse(MtopResponse mtopResponse, Type dataType) {
        BaseResponse<O> response = new BaseResponse<>();
        if (mtopResponse != null) {
            // With no body there is nothing to parse: only the code and message are set, and data
            // stays unset.
            if (mtopResponse.getBytedata() == null || mtopResponse.getBytedata().length == 0) {
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.getError().setRetMsg(getRetMsg(mtopResponse));
                return response;
            }

            // O is a method type variable, so this reference cannot carry the caller's concrete
            // data class. The data is converted with dataType further below.
            TypeReference<BaseResponse<O>> responseReference = new TypeReference<BaseResponse<O>>() {
            };

            try {
                byte[] data = mtopResponse.getBytedata();

                response = JSON.parseObject(data, responseReference.getType());
                response.setEagleId(fetchEagleId(mtopResponse));
                // The retCode from the mtop layer replaces any value that came from the body.
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.setHeaderMap(mtopResponse.getHeaderFields());

                Logger.d(EnvComponentUtils.TAG, "isSuccess:" + response.isSuccess());
                if (response.isSuccess() && response.getData() != null && dataType != null) {
                    // The data is serialised to a JSON string and parsed again with dataType; for
                    // example, a parsed object {"id":5} becomes an instance of the target class.
                    // This is skipped when the response failed, when data is null or when dataType
                    // is null, and the data then stays as first parsed.
                    Object jsonObject = JSON.parseObject(JSON.toJSONString(response.getData()), dataType);
                    response.setData((O) jsonObject);
                }
            } catch (Exception e) {
                // response is null here when parseObject returned null and the next step threw;
                // otherwise it keeps whatever the parse had already filled in.
                if (response == null) {
                    response = new BaseResponse<>();
                }
                Logger.e(EnvComponentUtils.TAG, "parse json error.", e);
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.getError().setRetMsg(getRetMsg(mtopResponse));
                response.getError().setApi(mtopResponse.getApi());
                response.getError().setApiVersion(mtopResponse.getV());
                response.getError().setMtopStat(mtopResponse.getMtopStat());
                return response;
            }

            // Reached only after a clean parse. These fields are set after parsing because
            // parseObject replaces the response object.
            response.getError().setRetMsg(getRetMsg(mtopResponse));
            response.setResponseBytes(mtopResponse.getBytedata());
            response.getError().setApi(mtopResponse.getApi());
            response.getError().setApiVersion(mtopResponse.getV());
            response.getError().setMtopStat(mtopResponse.getMtopStat());
        } else {
            response.getError().setRetMsg("mtop return null.");
        }
        return response;
    }

    /**
     * Runs the same steps as handleNormalResponse, but the envelope is typed as
     * TempResultResponse, so the conversion acts on the inner data.getData().
     */
    public static <O> BaseResponse<TempResultResponse<O>> handleResultResponse(MtopResponse mtopResponse, Type dataType) {
        BaseResponse<TempResultResponse<O>> response = new BaseResponse<>();
        if (mtopResponse != null) {
            if (mtopResponse.getBytedata() == null || mtopResponse.getBytedata().length == 0) {
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.getError().setRetMsg(getRetMsg(mtopResponse));
                return response;
            }

            TypeReference<BaseResponse<TempResultResponse<O>>> objectResponseReference = new TypeReference<BaseResponse<TempResultResponse<O>>>() {
            };

            try {
                byte[] data = mtopResponse.getBytedata();

                response = JSON.parseObject(data, objectResponseReference.getType());
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.setEagleId(fetchEagleId(mtopResponse));

                Logger.d(EnvComponentUtils.TAG, "isSuccess:" + response.isSuccess());
                // If the envelope reports success but carries no data object, response.getData()
                // is null and this line throws, which ends in the catch below.
                if (response.isSuccess() && response.getData().getData() != null && dataType != null) {
                    Object jsonObject = JSON.parseObject(JSON.toJSONString(response.getData().getData()), dataType);
                    response.getData().setData((O) jsonObject);
                }
            } catch (Exception e) {
                if (response == null) {
                    response = new BaseResponse<>();
                }
                Logger.e(EnvComponentUtils.TAG, "parse json error.", e);
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.getError().setRetMsg(getRetMsg(mtopResponse));
                response.getError().setApi(mtopResponse.getApi());
                response.getError().setApiVersion(mtopResponse.getV());
                response.getError().setMtopStat(mtopResponse.getMtopStat());
                return response;
            }

            response.getError().setRetMsg(getRetMsg(mtopResponse));
            response.setResponseBytes(mtopResponse.getBytedata());
            response.getError().setApi(mtopResponse.getApi());
            response.getError().setApiVersion(mtopResponse.getV());
            response.getError().setMtopStat(mtopResponse.getMtopStat());
        } else {
            response.getError().setRetMsg("mtop return null.");
        }
        return response;
    }

    /**
     * Returns false for an empty body, an empty string, a "data" value that is not an object, or
     * any exception while decoding or parsing (the exception is printed). For example,
     * {"data":{"result":{}}} gives true and {"data":{"items":[]}} gives false.
     */
    public static boolean hasResult(MtopResponse mtopResponse) {
        byte[] bytes = mtopResponse.getBytedata();
        if (bytes == null || bytes.length == 0) {
            return false;
        }

        try {
            String str = new String(mtopResponse.getBytedata(), "utf-8");

            if (TextUtils.isEmpty(str)) {
                return false;
            }

            JSONObject root = JSON.parseObject(str);
            Object payload = root == null ? null : root.get("data");
            if (payload instanceof JSONObject && ((JSONObject) payload).containsKey("result")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Any code that ErrorConstant counts as success gives the fixed text "SUCCESS", whatever
     * message the server sent.
     */
    private static String getRetMsg(MtopResponse response) {
        String retMsg;
        if (ErrorConstant.isSuccess(response.getRetCode())) {
            retMsg = "SUCCESS";
        } else {
            retMsg = response.getRetMsg();
        }
        return retMsg;
    }

    /**
     * Only the first header value is used. An empty string is returned when there are no headers,
     * the key is absent or its list is empty.
     */
    private static String fetchEagleId(MtopResponse response) {
        Map<String, List<String>> headerFields = response.getHeaderFields();
        if (headerFields != null) {
            List<String> strings = headerFields.get(PARAM_KEY_EAGLE_ID);
            if (strings != null && strings.size() > 0) {
                return strings.get(0);
            }
        }
        return "";
    }
}
