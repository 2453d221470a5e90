/*
 * Pairs each span-opening page event with its closing one to time it. A subclass's shouldIntercept
 * builds a Record with createRecord and keeps it with addRecord. A later consumeRecord for an
 * equal event takes the record out, and dispatch sends a copy of its data, with the elapsed time
 * added, to the context. The record map is the only shared state, and it is touched only under the
 * instance lock.
 */
package com.bytedance.bdp;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks at a page event before it is reported: shouldIntercept answers whether the event is held
 * back (true) or goes on. An event that opens a span (entering a page, starting a load) is kept as
 * a record; the event that closes it consumes the record and reports it with the span's duration
 * ("duration", in milliseconds) through the context.
 */
public abstract class BaseInterceptor {

    /** An event kept until its closing event arrives, with the time it arrived. */
    public static class Record {
        public final LoadEvent event;
        public final long startTime;

        Record(LoadEvent event, long startTime) {
            this.event = event;
            this.startTime = startTime;
        }
    }

    protected final InterceptorContext context;

    private final Map<LoadEvent, Record> records = new HashMap<>();

    public BaseInterceptor(InterceptorContext context) {
        this.context = context;
    }

    public abstract boolean shouldIntercept(@NonNull LoadEvent event);

    /**
     * Only stamps the time, using elapsedRealtime, which keeps counting through deep sleep and
     * ignores wall-clock changes; nothing is kept until the record is passed to addRecord.
     */
    protected Record createRecord(@NonNull LoadEvent event) {
        return new Record(event, SystemClock.elapsedRealtime());
    }

    protected synchronized void addRecord(@NonNull Record record) {
        // Keyed by the event itself, so a second opening event equal to a pending one replaces it
        // and restarts its timer.
        records.put(record.event, record);
    }

    /**
     * Reports the record kept for an event equal to event (same name and page), if any, and
     * forgets it: true when there was one.
     */
    protected boolean consumeRecord(@NonNull LoadEvent event) {
        Record record;
        synchronized (this) {
            record = records.remove(event);
        }
        // The record is removed under the lock but reported outside it, so context.onEvent never
        // runs while the lock is held.
        if (record == null) {
            return false;
        }
        dispatch(record);
        return true;
    }

    /** Reports the record's event with the time passed since it was made. */
    protected void dispatch(@NonNull Record record) {
        JSONObject params = copy(record.event.eventData);
        try {
            // For example, a record made at 1000 ms and dispatched at 1350 ms carries duration
            // 350.
            params.put("duration", SystemClock.elapsedRealtime() - record.startTime);
        } catch (JSONException e) {
            // "duration" is a valid key: cannot happen
        }
        if (context != null) {
            context.onEvent(record.event.eventName, params);
        }
    }

    private static JSONObject copy(@Nullable JSONObject data) {
        if (data == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(data.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
