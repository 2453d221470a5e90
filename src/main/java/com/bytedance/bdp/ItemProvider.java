/*
 * Supplies the list of ListItem entries for a given AppbrandContext.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.ListItem;

import java.util.List;

public interface ItemProvider {
  List<ListItem> queryItems(AppbrandContext appbrandContext);
}
