/*
 * The first register call installs a single fanning printer on the main looper. Later calls only
 * add to the list, which the installed printer reads at each line, so a printer registered later
 * still gets every following line.
 */
package com.tt.miniapp.manager;

import android.os.Looper;
import android.util.Printer;

import androidx.annotation.NonNull;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares the main looper's message log among several printers: the looper takes one printer,
 * this one hands each line to every printer registered.
 */
public class MainMessageLoggerManager extends ServiceBase {
    private final CopyOnWriteArrayList<Printer> printers = new CopyOnWriteArrayList<>();
    private boolean installed;

    public MainMessageLoggerManager(AppbrandApplicationImpl app) {
        super(app);
    }

    public synchronized void register(@NonNull Printer printer) {
        // The same printer is never listed twice, so it never sees a line twice.
        if (!printers.contains(printer)) {
            printers.add(printer);
        }
        // installed is guarded by the method's lock. setMessageLogging replaces any printer set
        // before, so a printer set on the looper elsewhere stops getting lines.
        if (!installed) {
            installed = true;
            Looper.getMainLooper().setMessageLogging(line -> {
                for (Printer each : printers) {
                    each.println(line);
                }
            });
        }
    }
}
