package com.zensator.concurrent.policy

import java.util.concurrent.Executor

/** Where a kind of task runs. */
class SchedulerPolicy(val executor: Executor)
