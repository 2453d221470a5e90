/*
 * Deletes, inside a transaction, the usage rows whose start time lies at or before a fixed cutoff.
 */
package com.bytedance.bdp

import android.database.sqlite.SQLiteOpenHelper

class UsageRecordDao(openHelper: SQLiteOpenHelper?) : DatabaseTransactionHelper(openHelper!!) {
    /**
     * 用于删除超时（两天前）的使用记录。
     */
    fun deleteOldRecords() {
        beginTransaction()
        val sql = String.format("delete from %s where startTime<=?", "TB_USAGE_RECODR")
        // 172800000 ms is 48 × 3600 × 1000, so the cutoff is now minus 48 hours.
        db!!.execSQL(sql, arrayOf(System.currentTimeMillis() - 172800000L))
        endTransaction()
    }
}
