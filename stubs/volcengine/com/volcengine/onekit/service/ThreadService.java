// Stand-in for the service kit's ThreadService: runs a task on a new daemon thread, named by the
// last name(...) call.
package com.volcengine.onekit.service;

public class ThreadService {
    private String name = "onekit-thread";

    public synchronized ThreadService name(String name) {
        this.name = name;
        return this;
    }

    public synchronized void submit(Runnable task) {
        Thread t = new Thread(task, name);
        t.setDaemon(true);
        t.start();
    }
}
