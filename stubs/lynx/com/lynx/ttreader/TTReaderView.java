// Stand-in for the web kernel's reader view. The reader is part of a native web kernel that is not
// here; this plain view shows nothing and opens no book.
package com.lynx.ttreader;

import android.content.Context;
import android.view.View;

public class TTReaderView extends View {
    private Listener listener;

    public TTReaderView(Context context) {
        super(context);
    }

    public interface Listener {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void openBook(String source) {
    }

    public void closeBook() {
    }
}
