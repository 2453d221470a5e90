/*
 * Logging service with four levels per component and an on/off switch. log and logError are
 * defaults that forward to info and error, so an implementation supplies only the five abstract
 * methods.
 */
package com.bytedance.bdp;

/**
 * The runtime's log of its components, as a plugin manager service.
 */
public interface FileLogger extends BaseService {
    void debug(String componentName, String msg);

    void info(String componentName, String msg);

    void error(String componentName, String msg);

    void warn(String componentName, String msg);

    void setEnabled(boolean enabled);

    default void log(String componentName, String msg) {
        info(componentName, msg);
    }

    default void logError(String componentName, String msg) {
        error(componentName, msg);
    }
}
