/*
 * Forwards plugin calls to the delegate held by BaseInfo while isDelegateReady is true. Otherwise
 * handle returns false, getLaunchOptions builds default options from the context, and init does
 * nothing.
 */
package com.bytedance.bdp;

import android.content.Context;

public class DelegatingPluginProxy extends BaseInfo implements PluginHandler {
   @Override
   public boolean handle(String func, String data, String callback) {
      return !this.isDelegateReady() ? false : ((PluginHandler)this.delegate).handle(func, data, callback);
   }

   @Override
   public LaunchOptions getLaunchOptions(Context context) {
      // The delegate's options are returned when ready; otherwise a default built from context is returned.
      if (this.isDelegateReady()) {
         return ((PluginHandler)this.delegate).getLaunchOptions(context);
      }

      return (new LaunchOptions.Builder(context)).build();
   }

   @Override
   public void init() {
      if (this.isDelegateReady()) {
         ((PluginHandler)this.delegate).init();
      }

   }

   @Override
   protected Object createDelegate() {
      return new StartupReporter();
   }
}
