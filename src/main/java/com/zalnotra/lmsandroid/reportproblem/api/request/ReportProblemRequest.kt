/*
 * Carries one problem report as a Serializable payload of the kind BaseRequest.of accepts; each
 * JSONField fixes the key that fastjson writes for that field.
 */
package com.zalnotra.lmsandroid.reportproblem.api.request

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * Every field defaults to an empty string or an empty list, so an instance can be created without
 * arguments and filled through its var setters. Times and days are kept as strings, not numbers.
 */
data class ReportProblemRequest(
    @JSONField(name = "url")
    var url: String = "",
    // oss对象的key
    @JSONField(name = "ossObjectId")
    var ossObjectId: String = "",
    // 上传的日志对应的日志天数
    @JSONField(name = "days")
    var days: String = "",
    // 创建时间
    @JSONField(name = "createdAt")
    var createdAt: String = "",
    // 生成时间
    @JSONField(name = "generatedAt")
    var generatedAt: String = "",
    @JSONField(name = "driverId")
    var driverId: String = "",
    @JSONField(name = "driverName")
    var driverName: String = "",
    @JSONField(name = "message")
    var message: String = "",
    @JSONField(name = "photos")
    var photos: List<String> = listOf(),
    @JSONField(name = "version")
    var version: String = "",
    // 当前入口
    @JSONField(name = "app")
    var app: String = "",
    // HUB id
    @JSONField(name = "hub")
    var hub: String = "",
    // 工号
    @JSONField(name = "courierId")
    var courierId: String = "",
    // FLEET id
    @JSONField(name = "fleet")
    var fleet: String = "",
) : Serializable
