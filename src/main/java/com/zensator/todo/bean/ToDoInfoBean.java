package com.zensator.todo.bean;

/**
 * todo
 */
public class ToDoInfoBean extends BaseBean {
    // 类型一
    public static final int TYPE_TARGET_MIN = 0;
    /**
     * Target codes run 0 to 2 and share their values with the period and state codes.
     */
    public static final int TYPE_TARGET_HOUR = 1;
    public static final int TYPE_TARGET_TIME = 2;
    // 类型三
    public static final int TYPE_CATE_BE_OTHER = 0;
    /**
     * getTodoTypeString tests only against TYPE_CATE_BE_OTHER, so any value other than 0, not just
     * 1, reads as the self label.
     */
    public static final int TYPE_CATE_BE_SELF = 1;
    // 类型二
    public static final int TYPE_PERIOD_DAY = 0;
    /**
     * Period codes 0 to 2; no setter here checks that a value lies in this range.
     */
    public static final int TYPE_PERIOD_WEEK = 1;
    public static final int TYPE_PERIOD_MONTH = 2;
    // Todo状态值
    public static final int STATE_NONE = 0;
    /**
     * State codes 0 to 2; setState stores whatever int it receives.
     */
    public static final int STATE_RUNNING = 1;
    public static final int STATE_COMPLETED = 2;

    /**
     * Primary key, mapped to the _id column.
     */
    private Long todoId;
    private String todoTitle;
    private int state;
    private int period;
    private int todoNum;
    private int todoNumType;
    private int todoType;
    private int timeNum;
    private String remarks;
    /**
     * Creation time is a primitive long, unlike the String millisecond fields of DialyFocusBean.
     */
    private long createTime;
    private int sort;

    public ToDoInfoBean(Long todoId, String todoTitle, int state, int period,
            int todoNum, int todoNumType, int todoType, int timeNum,
            String remarks, long createTime, int sort) {
        this.todoId = todoId;
        this.todoTitle = todoTitle;
        this.state = state;
        this.period = period;
        this.todoNum = todoNum;
        this.todoNumType = todoNumType;
        this.todoType = todoType;
        this.timeNum = timeNum;
        this.remarks = remarks;
        this.createTime = createTime;
        this.sort = sort;
    }

    /**
     * An empty bean has every int field at 0, so it reads as TYPE_CATE_BE_OTHER, STATE_NONE and
     * TYPE_PERIOD_DAY.
     */
    public ToDoInfoBean() {
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getPeriod() {
        return this.period;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public int getSort() {
        return this.sort;
    }

    public int getState() {
        return this.state;
    }

    public int getTimeNum() {
        return this.timeNum;
    }

    public Long getTodoId() {
        return this.todoId;
    }

    public int getTodoNum() {
        return this.todoNum;
    }

    public int getTodoNumType() {
        return this.todoNumType;
    }

    public String getTodoTitle() {
        return this.todoTitle;
    }

    public int getTodoType() {
        return this.todoType;
    }

    public String getTodoTypeString(){
        return todoType == TYPE_CATE_BE_OTHER ? "利他" : "利己";
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeNum(int timeNum) {
        this.timeNum = timeNum;
    }

    public void setTodoId(Long todoId) {
        this.todoId = todoId;
    }

    public void setTodoNum(int todoNum) {
        this.todoNum = todoNum;
    }

    public void setTodoNumType(int todoNumType) {
        this.todoNumType = todoNumType;
    }

    public void setTodoTitle(String todoTitle) {
        this.todoTitle = todoTitle;
    }

    public void setTodoType(int todoType) {
        this.todoType = todoType;
    }


}
