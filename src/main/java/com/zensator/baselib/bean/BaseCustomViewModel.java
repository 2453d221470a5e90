package com.zensator.baselib.bean;

import java.io.Serializable;

/**
 * 列表条目数据的基类
 */

public class BaseCustomViewModel implements Serializable {
}
