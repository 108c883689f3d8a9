// Stand-in for TLog's log levels.
package com.taobao.tao.log;

public enum LogLevel {
    V, D, I, W, E
}
