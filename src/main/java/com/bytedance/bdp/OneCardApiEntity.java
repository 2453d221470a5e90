/*
 * Value holder for a single innerDeveloper flag, with equality, hash and string forms all derived
 * from that flag alone.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OneCardApiEntity {
    private boolean innerDeveloper;

    public OneCardApiEntity(boolean innerDeveloper) {
        this.innerDeveloper = innerDeveloper;
    }

    public final boolean getInnerDeveloper() {
        return this.innerDeveloper;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity short-circuits to true; otherwise the other object must be a OneCardApiEntity
        // with the same flag.
        if (this != obj) {
            return (obj instanceof OneCardApiEntity) && this.innerDeveloper == ((OneCardApiEntity) obj).innerDeveloper;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false, so equal objects hash equally.
        boolean z = this.innerDeveloper;
        if (z) {
            return 1;
        }
        return (z ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "OneCardApiEntity(innerDeveloper=" + this.innerDeveloper + ")";
    }
}
