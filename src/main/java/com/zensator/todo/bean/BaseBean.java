package com.zensator.todo.bean;

import java.io.Serializable;

/**
 * 实体类的公共基类，提供序列化支持
 */
class BaseBean implements Serializable {

}
