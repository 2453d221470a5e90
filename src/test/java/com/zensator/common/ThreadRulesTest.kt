/*
 * Tests the thread pieces on the plain JVM. Every Work item blocks on one shared gate latch, so
 * tasks keep their threads busy or wait in the queue until the gate opens. The ran counter then
 * shows how many tasks were actually executed. The queue test checks capacity and ordering
 * directly, and the pool test fills the business executor to its limits.
 */
package com.zensator.common

import com.zensator.common.thread.ThreadUtils
import com.zensator.todo.internals.BusThreadFactory
import com.zensator.todo.internals.LimitedPriorityBlockingQueue
import com.zensator.todo.internals.Prioritized
import com.zensator.todo.internals.PriorityComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The executors' rules: the bounded priority queue, the business pool built on it, its thread names. */
class ThreadRulesTest {
    /**
     * Stays closed until the end of the pool test, so that every thread is held and new tasks pile
     * up in the queue.
     */
    private val gate = CountDownLatch(1)
    private val ran = AtomicInteger()

    /** Waits for the gate, then counts itself as run. */
    private open inner class Work(private val name: String = "work") : Runnable {
        override fun run() {
            gate.await()
            ran.incrementAndGet()
        }

        override fun toString() = name
    }

    /**
     * Supplies an explicit priority. A plain Work has none, and the comparator treats it as 75.
     */
    private inner class Urgent(name: String, private val priority: Int) : Work(name), Prioritized {
        override fun getPriority() = priority
    }

    @Test
    fun queueRefusesPastItsCapacityAndHandsOutTheLowestPriorityFirst() {
        val queue = LimitedPriorityBlockingQueue<Runnable>(3, PriorityComparator.getInstance())
        assertTrue(queue.offer(Urgent("late", 90)))
        assertTrue(queue.offer(Work("plain"))) // counts as 75
        assertTrue(queue.offer(Urgent("first", 10)))
        // The queue is full at its capacity of three, so even the highest-ranked entry is refused
        // rather than pushing another out.
        assertFalse(queue.offer(Urgent("over", 1)))
        // Lower values come out first: 10, then the plain 75, then 90.
        assertEquals(listOf("first", "plain", "late"), List(3) { queue.poll().toString() })
    }

    @Test
    fun businessPoolQueuesByPriorityLetsQueuedWorkBeTakenBackAndDropsWhatItCannotHold() {
        val pool = ThreadUtils.getBusinessExecutor() as ThreadPoolExecutor
        // Fills every core thread with blocked work, so the tasks that follow go into the queue.
        repeat(pool.corePoolSize) { pool.execute(Work()) }
        val taken = Work("taken")
        pool.execute(taken)
        pool.execute(Work("plain"))
        pool.execute(Urgent("urgent", 1))
        // Priority 1 moves to the head of the queue even though it was queued last.
        assertEquals("urgent", pool.queue.peek().toString())
        // Still queued, so it can be taken back and never runs.
        assertTrue(pool.remove(taken))

        // the queue holds ten, then threads up to the maximum take work; past that it is dropped
        repeat(8) { pool.execute(Work()) }
        // Queue count: plain, urgent and eight more make ten, so it is full. Each of these tasks
        // then starts an extra thread, up to the maximum, and "dropped" is refused. Runs: core +
        // (max − core) + 10 = max + 10, with "taken" and "dropped" excluded.
        repeat(pool.maximumPoolSize - pool.corePoolSize) { pool.execute(Work()) }
        pool.execute(Work("dropped"))
        gate.countDown()
        pool.shutdown()
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS))
        assertEquals(pool.maximumPoolSize + 10, ran.get())
    }

    @Test
    fun busThreadsAreToldApartByName() {
        val factory = BusThreadFactory.create()
        val names = List(2) { factory.newThread {}.name }
        // Every thread gets the "[bus]-" prefix and a name distinct from the others.
        assertTrue(names.all { it.startsWith("[bus]-") })
        assertNotEquals(names[0], names[1])
    }
}
