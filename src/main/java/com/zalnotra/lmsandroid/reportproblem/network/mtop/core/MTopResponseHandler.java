/*
 * Converts a raw MtopResponse into a BaseResponse. handleResponse inspects the JSON body to choose
 * between two shapes: a data object holding a "result" key is parsed as a TempResultResponse
 * wrapper, and any other body is parsed directly. Both parsers follow the same rules. An empty
 * body yields an error carrying only the code and message. A parse failure fills the error with
 * code, message, api, version and stat. A successful body has its data re-serialised and parsed
 * again into typeOfData, because the type variable O cannot name the concrete data type for
 * fastjson.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.BaseResponse;
import com.zalnotra.lmsandroid.reportproblem.network.mtop.response.TempResultResponse;
import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;
import com.zalnotra.lmsandroid.networkv2.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

public class MTopResponseHandler {

    private static final String TAG = "MTopResponseHandler.";
    private static final String PARAM_KEY_EAGLE_ID = "x-eagleeye-id";

    /**
     * For example, a body of {"data":{"result":{}}} takes the wrapper path, while
     * {"data":{"id":1}} or an empty body takes the normal path.
     */
    public static <O> BaseResponse<O> handleResponse(MtopResponse mtopResponse, Type typeOfData) {
        if (hasResult(mtopResponse)) {
            BaseResponse<TempResultResponse<O>> response = handleResultResponse(mtopResponse, typeOfData);
            BaseResponse<O> response1 = new BaseResponse<>();
            // Converts the wrapper-typed response into the BaseResponse<O> shape that callers
            // expect.
            response1.copy(response);
            return response1;
        } else {
            return handleNormalResponse(mtopResponse, typeOfData);
        }
    }


    public static <O> BaseResponse<O> handleNormalResponse(MtopResponse mtopResponse, Type typeOfData) {

        BaseResponse<O> response = new BaseResponse<>();
        if (mtopResponse != null) {
            // With no body there is nothing to parse, so the response has no eagle id, headers or
            // raw bytes.
            if (mtopResponse.getBytedata() == null || mtopResponse.getBytedata().length == 0) {
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.getError().setRetMsg(getRetMsg(mtopResponse));
                return response;
            }

            TypeReference<BaseResponse<O>> retrunType = new TypeReference<BaseResponse<O>>() {
            };
            try {
                byte[] jsonData = mtopResponse.getBytedata();
                response = JSON.parseObject(jsonData, retrunType.getType());
                response.setEagleId(fetchEagleId(mtopResponse));
                // The error's retCode always comes from the transport, whatever the body contains.
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.setHeaderMap(mtopResponse.getHeaderFields());
                Logger.d(EnvComponentUtils.TAG, "isSuccess:" + response.isSuccess());
                // The re-parse runs only for a successful response with non-null data and a
                // non-null typeOfData; otherwise the data stays as fastjson first produced it.
                if (response.isSuccess() && response.getData() != null) {
                    if (typeOfData != null) {
                        String dataJson = JSON.toJSONString(response.getData());
                        O data = JSON.parseObject(dataJson, typeOfData);
                        response.setData(data);
                    }
                }
            } catch (Exception e) {
                // parseObject can return null, for example for a body of "null", and the next
                // dereference then lands here, leaving response null. If the typed re-parse fails
                // instead, the response returned still holds the fields from the first parse.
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

            // After a good parse, the message is overwritten from the transport status, and the
            // raw bytes are kept for callers.
            response.getError().setRetMsg(getRetMsg(mtopResponse));
            response.setResponseBytes(mtopResponse.getBytedata());
            response.getError().setApi(mtopResponse.getApi());
            response.getError().setApiVersion(mtopResponse.getV());
            response.getError().setMtopStat(mtopResponse.getMtopStat());
        } else {
            // When mtopResponse is null, only the message is set and the error code keeps its
            // default.
            response.getError().setRetMsg("mtop return null.");
        }
        return response;
    }

    public static <O> BaseResponse<TempResultResponse<O>> handleResultResponse(MtopResponse mtopResponse, Type typeOfData) {

        BaseResponse<TempResultResponse<O>> response = new BaseResponse<>();
        if (mtopResponse != null) {
            if (mtopResponse.getBytedata() == null || mtopResponse.getBytedata().length == 0) {
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.getError().setRetMsg(getRetMsg(mtopResponse));
                return response;
            }

            TypeReference<BaseResponse<TempResultResponse<O>>> retrunType = new TypeReference<BaseResponse<TempResultResponse<O>>>() {
            };
            try {
                byte[] jsonData = mtopResponse.getBytedata();
                response = JSON.parseObject(jsonData, retrunType.getType());
                response.getError().setRetCode(mtopResponse.getRetCode());
                response.setEagleId(fetchEagleId(mtopResponse));
                Logger.d(EnvComponentUtils.TAG, "isSuccess:" + response.isSuccess());
                // The same re-parse rule applies, but to the data nested inside the result
                // wrapper.
                if (response.isSuccess() && response.getData().getData() != null) {
                    if (typeOfData != null) {
                        String dataJson = JSON.toJSONString(response.getData().getData());
                        O data = JSON.parseObject(dataJson, typeOfData);
                        response.getData().setData(data);
                    }
                }
            } catch (Exception e) {
                Logger.e(EnvComponentUtils.TAG, "parse json error.", e);
                if (response == null) {
                    response = new BaseResponse<>();
                }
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
     * Returns true only when the body is a JSON object whose "data" object contains the key
     * "result", even if that key's value is null. An empty body or any parse failure returns
     * false.
     */
    public static boolean hasResult(MtopResponse mtopResponse) {
        byte[] datas = mtopResponse.getBytedata();
        if (datas == null || datas.length == 0) {
            return false;
        }

        try {
            String jsonString = new String(mtopResponse.getBytedata(), "utf-8");
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject root = JSON.parseObject(jsonString);
                JSONObject data = root == null ? null : root.getJSONObject("data");
                return data != null && data.containsKey("result");
            }
        } catch (
                UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        } catch (RuntimeException e) {
            Logger.e(EnvComponentUtils.TAG, "parse json error.", e);
            return false;
        }
        return false;
    }

    /**
     * The message depends only on the transport code: a successful code gives "SUCCESS" even if
     * the body reports a failure, and otherwise the transport message is used.
     */
    private static String getRetMsg(MtopResponse mtopResponse) {
        String errMsg = "";
        if (!ErrorConstant.isSuccess(mtopResponse.getRetCode())) {
            errMsg = mtopResponse.getRetMsg();
        } else {
            errMsg = "SUCCESS";
        }
        return errMsg;
    }

    /**
     * Returns the first value of the "x-eagleeye-id" header, or "" when the header is absent or
     * empty. The lookup is an exact map-key match, so a different letter case would not be found.
     */
    private static String fetchEagleId(MtopResponse mtopResponse) {
        //fetch eagle id
        Map<String, List<String>> headerMap = mtopResponse.getHeaderFields();
        if (headerMap != null) {
            List<String> headerList = headerMap.get(PARAM_KEY_EAGLE_ID);
            if (headerList != null && headerList.size() > 0) {
                return headerList.get(0);
            }
        }
        return "";
    }
}
