package com.zensator.todo.bean.dao;

import org.greenrobot.greendao.Property;

public class ToDoInfoBeanDao$Properties {
     /**
      * The only primary key, a nullable Long stored in the _id column.
      */
     public final static Property TodoId = new Property(0, Long.class, "todoId", true, "_id");
        public final static Property TodoTitle = new Property(1, String.class, "todoTitle", false, "TODO_TITLE");
        public final static Property State = new Property(2, int.class, "state", false, "STATE");
        public final static Property Period = new Property(3, int.class, "period", false, "PERIOD");
        public final static Property TodoNum = new Property(4, int.class, "todoNum", false, "TODO_NUM");
        public final static Property TodoNumType = new Property(5, int.class, "todoNumType", false, "TODO_NUM_TYPE");
        public final static Property TodoType = new Property(6, int.class, "todoType", false, "TODO_TYPE");
        public final static Property TimeNum = new Property(7, int.class, "timeNum", false, "TIME_NUM");
        public final static Property Remarks = new Property(8, String.class, "remarks", false, "REMARKS");
        /**
         * createTime uses long.class, matching the bean's primitive long field, so the column
         * always has a value.
         */
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Sort = new Property(10, int.class, "sort", false, "SORT");
    }
