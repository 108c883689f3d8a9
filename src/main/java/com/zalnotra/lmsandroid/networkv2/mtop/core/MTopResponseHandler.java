/*
 * Turns a raw MtopResponse into a BaseResponse with typed data. handleResponse checks the body
 * with hasResult: if its data object has a "result" key, the body is parsed as a BaseResponse that
 * wraps a TempResultResponse; otherwise it is parsed as a plain BaseResponse. Both parsers read
 * the data generically first, then re-serialize it and parse it into the caller's Type when the
 * call succeeded. Transport details such as return code, message, api, version and stat are
 * written into the response's error object. Empty bodies and parse failures are reported through
 * that error instead of being thrown.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zalnotra.lmsandroid.networkv2.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.networkv2.mtop.response.TempResultResponse;
import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

public class MTopResponseHandler {

    private static final String TAG = "MTopResponseHandler.";
    /**
     * Response header whose first value becomes the eagle id; without it the id is "".
     */
    private static final String PARAM_KEY_EAGLE_ID = "x-eagleeye-id";

    /**
     * response must not be null here, because hasResult reads its body before either parser checks
     * for null.
     */
    public static <O> BaseResponse<O> handleResponse(MtopResponse response, Type clz) {
        if (hasResult(response)) {
            BaseResponse<TempResultResponse<O>> result = handleResultResponse(response, clz);
            BaseResponse<O> inResult = new BaseResponse<O>();
            // Re-types the nested response through BaseResponse.copy, so both routes return
            // BaseResponse<O>.
            inResult.copy(result);
            return inResult;
        } else {
            return handleNormalResponse(response, clz);
        }
    }

    public static <O> BaseResponse<O> handleNormalResponse(MtopResponse response, Type clz) {
        BaseResponse<O> result = new BaseResponse<O>();
        if (response != null) {
            // A missing or zero-length body counts as an error and gets only the return code and
            // message.
            if (response.getBytedata() == null || response.getBytedata().length == 0) {
                // 返回空值即认为错误
                result.getError().setRetCode(response.getRetCode());
                result.getError().setRetMsg(getRetMsg(response));
                return result;
            } else {
                // O is a type variable, so this type does not decide the data's class; the second
                // parse below converts the data into clz.
                TypeReference<BaseResponse<O>> typeReference = new TypeReference<BaseResponse<O>>() {
                };
                try {
                    byte[] data = response.getBytedata();
                    result = JSON.parseObject(data, typeReference.getType());
                    result.setEagleId(fetchEagleId(response));
                    // The transport return code overrides any code parsed from the body.
                    result.getError().setRetCode(response.getRetCode());
                    result.setHeaderMap(response.getHeaderFields());
                    Logger.d(EnvComponentUtils.TAG, "isSuccess:" + result.isSuccess());
                    // Conversion runs only for a success with data and a non-null clz; otherwise
                    // the data stays in the form the first parse gave it.
                    if (result.isSuccess() && result.getData() != null && clz != null) {
                        O outData = JSON.parseObject(JSON.toJSONString(result.getData()), clz);
                        result.setData(outData);
                    }
                } catch (Exception e) {
                    // If parseObject itself threw, result still holds the empty instance created
                    // above; it is null only when parsing returned null and a later call failed.
                    if (result == null) {
                        result = new BaseResponse<O>();
                    }
                    Logger.e(EnvComponentUtils.TAG, "parse json error.", e);
                    result.getError().setRetCode(response.getRetCode());
                    result.getError().setRetMsg(getRetMsg(response));
                    result.getError().setApi(response.getApi());
                    result.getError().setApiVersion(response.getV());
                    result.getError().setMtopStat(response.getMtopStat());
                    return result;
                }
                // The error message is overwritten with the transport message, which is "SUCCESS"
                // for a successful transport code.
                result.getError().setRetMsg(getRetMsg(response));
                result.setResponseBytes(response.getBytedata());
                result.getError().setApi(response.getApi());
                result.getError().setApiVersion(response.getV());
                result.getError().setMtopStat(response.getMtopStat());
            }
        } else {
            // With a null response only the message is set, and the return code stays unset.
            result.getError().setRetMsg("mtop return null.");
        }
        return result;
    }

    /**
     * Same steps as handleNormalResponse for bodies whose data is a TempResultResponse, except
     * that the header map is not copied.
     */
    public static <O> BaseResponse<TempResultResponse<O>> handleResultResponse(MtopResponse response, Type clz) {
        BaseResponse<TempResultResponse<O>> result = new BaseResponse<TempResultResponse<O>>();
        if (response != null) {
            if (response.getBytedata() == null || response.getBytedata().length == 0) {
                // 返回空值即认为错误
                result.getError().setRetCode(response.getRetCode());
                result.getError().setRetMsg(getRetMsg(response));
                return result;
            } else {
                TypeReference<BaseResponse<TempResultResponse<O>>> typeReference = new TypeReference<BaseResponse<TempResultResponse<O>>>() {
                };
                try {
                    result = JSON.parseObject(response.getBytedata(), typeReference.getType());
                    result.getError().setRetCode(response.getRetCode());
                    result.setEagleId(fetchEagleId(response));
                    Logger.d(EnvComponentUtils.TAG, "isSuccess:" + result.isSuccess());
                    // The converted data is the inner data of the TempResultResponse. A body
                    // without a data object throws here and ends in the catch below.
                    if (result.isSuccess() && result.getData().getData() != null && clz != null) {
                        O outData = JSON.parseObject(JSON.toJSONString(result.getData().getData()), clz);
                        result.getData().setData(outData);
                    }
                } catch (Exception e) {
                    if (result == null) {
                        result = new BaseResponse<TempResultResponse<O>>();
                    }
                    Logger.e(EnvComponentUtils.TAG, "parse json error.", e);
                    result.getError().setRetCode(response.getRetCode());
                    result.getError().setRetMsg(getRetMsg(response));
                    result.getError().setApi(response.getApi());
                    result.getError().setApiVersion(response.getV());
                    result.getError().setMtopStat(response.getMtopStat());
                    return result;
                }
                result.getError().setRetMsg(getRetMsg(response));
                result.setResponseBytes(response.getBytedata());
                result.getError().setApi(response.getApi());
                result.getError().setApiVersion(response.getV());
                result.getError().setMtopStat(response.getMtopStat());
            }
        } else {
            result.getError().setRetMsg("mtop return null.");
        }
        return result;
    }

    /**
     * Parses the whole body only to check its shape, so a matching body is parsed twice in total.
     * For example, {"data":{"result":{}}} gives true and {"data":{"x":1}} gives false.
     */
    public static boolean hasResult(MtopResponse response) {
        byte[] bytes = response.getBytedata();
        if (bytes != null && bytes.length != 0) {
            try {
                String str = new String(response.getBytedata(), "utf-8");
                if (TextUtils.isEmpty(str)) {
                    return false;
                }
                // Body text that is not JSON makes this throw, and the RuntimeException branch
                // then returns false.
                JSONObject root = JSON.parseObject(str);
                // root is null when the body is the JSON literal null.
                JSONObject data = root == null ? null : root.getJSONObject("data");
                if (data != null && data.containsKey("result")) {
                    return true;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                Logger.e(EnvComponentUtils.TAG, "parse json error.", e);
            }
        }
        return false;
    }

    /**
     * A success code maps to "SUCCESS"; any other code keeps the server's message.
     */
    private static String getRetMsg(MtopResponse mtopResponse) {
        return ErrorConstant.isSuccess(mtopResponse.getRetCode()) ? "SUCCESS" : mtopResponse.getRetMsg();
    }

    /**
     * The header name is looked up exactly as written, and only the first value of the header is
     * used.
     */
    private static String fetchEagleId(MtopResponse response) {
        Map<String, List<String>> headers = response.getHeaderFields();
        if (null != headers) {
            List<String> ids = headers.get(PARAM_KEY_EAGLE_ID);
            if (null != ids && ids.size() > 0) {
                return ids.get(0);
            }
        }
        return "";
    }
}
