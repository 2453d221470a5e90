/*
 * Wraps an SQLiteOpenHelper so subclasses can open a writable database in a transaction, work
 * through the shared db and cursor fields, then commit and close.
 */
package com.bytedance.bdp

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * 针对SQLiteDatabase操作封装的，主要是开启事务和关闭事务
 */
open class DatabaseTransactionHelper(val helper: SQLiteOpenHelper) {
    @JvmField
    protected var db: SQLiteDatabase? = null
    @JvmField
    protected var cursor: Cursor? = null

    /**
     * Must run before endTransaction, which dereferences db with !!.
     */
    fun beginTransaction() {
        db = helper.writableDatabase
        db?.beginTransaction()
    }

    fun closeCursor() {
        if (cursor != null) {
            cursor!!.close()
            cursor = null
        }
    }

    /**
     * Marks the transaction successful unconditionally before ending it, so everything done since
     * beginTransaction is committed, then closes the database.
     */
    fun endTransaction() {
        db!!.setTransactionSuccessful()
        db!!.endTransaction()
        db!!.close()
    }
}
