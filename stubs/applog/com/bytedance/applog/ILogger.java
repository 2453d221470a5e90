// Stand-in for the analytics SDK's ILogger: where the SDK sends its own log lines.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
