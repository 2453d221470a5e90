/*
 * An action object whose execute runs with no arguments and returns nothing.
 */
package com.bytedance.bdp;

public abstract interface Command
{
  public abstract void execute();
}
