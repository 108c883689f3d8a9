package com.taobao.monitor.impl.processor.weex;

/**
 * 初始化
 */
public class WeexInitProcessor {

}
