/*
 * Lists the greenDAO Property descriptors for DialyFocusBean, each giving its ordinal, Java type,
 * field name, primary-key flag and column name.
 */
package com.zensator.todo.bean.dao;

import org.greenrobot.greendao.Property;

public class DialyFocusBeanDao$Properties {
     /**
      * The only property flagged as primary key, stored in _id; ordinals run 0 to 6 in column
      * order.
      */
     public final static Property DialyFocusId = new Property(0, Long.class, "dialyFocusId", true, "_id");
        public final static Property TodoId = new Property(1, Long.class, "todoId", false, "TODO_ID");
        public final static Property DateStr = new Property(2, String.class, "dateStr", false, "DATE_STR");
        public final static Property StartTimeMillis = new Property(3, String.class, "startTimeMillis", false, "START_TIME_MILLIS");
        public final static Property EndTimeMillis = new Property(4, String.class, "endTimeMillis", false, "END_TIME_MILLIS");
        /**
         * Primitive int columns cannot carry null, unlike the Long id columns.
         */
        public final static Property TimeNum = new Property(5, int.class, "timeNum", false, "TIME_NUM");
        public final static Property TodayTodoCount = new Property(6, int.class, "todayTodoCount", false, "TODAY_TODO_COUNT");
    }
