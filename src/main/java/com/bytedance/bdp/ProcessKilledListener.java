/*
 * On release, reports the wrapped task as cancelled with reason "process killed", passing its
 * name, duration, extra data and params to TaskEventReporter.
 */
package com.bytedance.bdp;

class ProcessKilledListener implements Releasable {
    final  ReportableTask  task;


    ProcessKilledListener(final ReportableTask reportableTask) {
        this.task = reportableTask;
    }

    @Override
    public void release() {
        TaskEventReporter.report(this.task.getName(), "cancel", "process killed", this.task.getDuration(), this.task.getExtra(), this.task.params);
    }
}
