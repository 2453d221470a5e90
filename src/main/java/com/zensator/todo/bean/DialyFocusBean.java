package com.zensator.todo.bean;

import com.zensator.todo.util.DateFormatter;

public class DialyFocusBean extends BaseBean {

    /**
     * Primary key, mapped to the _id column; getDefault leaves it null.
     */
    private Long dialyFocusId;
    private Long todoId;
    private String dateStr;
    /**
     * Epoch milliseconds stored as text, written by getDefault with String.valueOf.
     */
    private String startTimeMillis;
    private String endTimeMillis;
    private int timeNum;
    private int todayTodoCount;

    public DialyFocusBean(Long dialyFocusId, Long todoId, String dateStr,
            String startTimeMillis, String endTimeMillis, int timeNum,
            int todayTodoCount) {
        this.dialyFocusId = dialyFocusId;
        this.todoId = todoId;
        this.dateStr = dateStr;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.timeNum = timeNum;
        this.todayTodoCount = todayTodoCount;
    }

    /**
     * The empty constructor lets getDefault and other callers fill the bean field by field.
     */
    public DialyFocusBean() {
    }

    /**
     * 获取默认的对象
     */
    public static DialyFocusBean getDefault(Long todoId){
        DialyFocusBean temp = new DialyFocusBean();
        temp.dateStr = DateFormatter.getToday();
        // The start is stamped with the current wall-clock time at the moment of creation.
        temp.startTimeMillis = String.valueOf(System.currentTimeMillis());
        temp.timeNum = 0;
        temp.todoId = todoId;
        return temp;
    }

    public String getDateStr() {
        return this.dateStr;
    }

    public Long getDialyFocusId() {
        return this.dialyFocusId;
    }

    public String getEndTimeMillis() {
        return this.endTimeMillis;
    }

    public String getStartTimeMillis() {
        return this.startTimeMillis;
    }

    public int getTimeNum() {
        return this.timeNum;
    }

    public int getTodayTodoCount() {
        return this.todayTodoCount;
    }

    public Long getTodoId() {
        return this.todoId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDialyFocusId(Long dialyFocusId) {
        this.dialyFocusId = dialyFocusId;
    }

    public void setEndTimeMillis(String endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public void setStartTimeMillis(String startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public void setTimeNum(int timeNum) {
        this.timeNum = timeNum;
    }

    public void setTodayTodoCount(int todayTodoCount) {
        this.todayTodoCount = todayTodoCount;
    }

    public void setTodoId(Long todoId) {
        this.todoId = todoId;
    }

}
