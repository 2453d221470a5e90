// Stand-in for the UI library's click helper facade: sets a click listener that hands the view to a block.
package com.qmuiteam.qmui.c;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static void b(View view, Function1<? super View, Unit> block) {
        view.setOnClickListener(block::invoke);
    }
}
