/*
 * Holds an integer code and its message; both are set in the constructor and read only through
 * getters.
 */
package com.bytedance.bdp;

public class CodeMessage {
  private int code;

  private String message;

  public CodeMessage(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public int getCode() {
    return code;
  }
}
