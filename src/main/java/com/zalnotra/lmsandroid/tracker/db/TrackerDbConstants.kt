package com.zalnotra.lmsandroid.tracker.db

object TrackerDbConstants {

    /**
     * 数据库名称
     */
    const val DB_NAME = "logistics_tracker.db"

    /**
     * 数据库版本
     * 版本变更时请在 [Migrations] 中编写相应的 Migration 脚本。
     * 版本历史：
     *   - 1: 初始版本
     *   - 2: 新增 session_id、screen_name 列
     */
    const val DB_VERSION = 2
}
