package com.bytedance.bdp;

import androidx.annotation.NonNull;

public class StayPageInterceptor extends BaseInterceptor {
    public StayPageInterceptor(ContextGetter getter) {
        super(getter);
    }

    @Override
    public boolean handleEvent(@NonNull LoadEvent event) {
        if (!"stay_page".equals(event.name)) {
            return false;
        }
        if (event.enter) {
            addRecord(createRecord(event));
            return true;
        }
        return !consumeRecord(event);
    }
}
