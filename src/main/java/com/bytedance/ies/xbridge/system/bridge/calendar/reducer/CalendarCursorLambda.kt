/*
 * Lazily turns cursor rows into CalendarModel values: invoked inside a sequence builder, it
 * advances the shared cursor and yields one model per row, suspending between rows.
 */
package com.bytedance.ies.xbridge.system.bridge.calendar.reducer

import android.database.Cursor
import com.bytedance.ies.xbridge.system.bridge.calendar.model.CalendarModel
import kotlin.sequences.SequenceScope

internal class CalendarCursorLambda(
    private val cursor: Cursor
) {
    /**
     * As an extension on SequenceScope, it can only run inside a sequence builder, and each yield
     * waits for the consumer.
     */
    suspend operator fun SequenceScope<CalendarModel>.invoke() {
        // Reading starts after the cursor's current position and ends when moveToNext returns
        // false; the cursor is left open.
        while (cursor.moveToNext()) {
            // Columns are read by position: id, name, display name, account name,
            // account type, visible, owner account.
            val id = cursor.getLong(0)
            val name = cursor.getString(1)
            val displayName = cursor.getString(2)
            val accountName = cursor.getString(3)
            val accountType = cursor.getString(4)
            val visible = cursor.getInt(5)
            val ownerAccount = cursor.getString(6)

            yield(
                CalendarModel(
                    id = id,
                    name = name,
                    displayName = displayName,
                    accountType = accountType,
                    accountName = accountName,
                    visible = visible,
                    ownerAccount = ownerAccount
                )
            )
        }
    }
}
