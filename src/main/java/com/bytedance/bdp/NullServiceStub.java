/*
 * Provides no delegate and returns null from queryItems for any context, so callers get no item
 * list.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.ListItem;

import java.util.List;

public class NullServiceStub extends BaseInfo implements ItemProvider {
   @Override
   protected Object createDelegate() {
      return null;
   }

   @Override
   public List<ListItem> queryItems(AppbrandContext context) {
      return null;
   }
}
