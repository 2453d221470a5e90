/*
 * Builds a tab item event. The setters record index, page path and text, and build copies them
 * into a CallbackResult under "index", "pagePath" and "text", wrapped in EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabItemBuilder {
   @NotNull
   private Integer index;
   @Nullable
   private String pagePath;
   @Nullable
   private String text;

   /**
    * Private; instances come only from create().
    */
   private TabItemBuilder() {
   }

   @NotNull
   public static TabItemBuilder create() {
      return new TabItemBuilder();
   }

   @NotNull
   public TabItemBuilder setIndex(@NotNull Integer index) {
      this.index = index;
      return this;
   }

   @NotNull
   public TabItemBuilder setPagePath(@Nullable String pagePath) {
      this.pagePath = pagePath;
      return this;
   }

   @NotNull
   public EventData build() {
      // Values that were never set go in as null, so setIndex must be called first if a non-null
      // index is needed.
      CallbackResult result = new CallbackResult();
      result.put("index", this.index);
      result.put("pagePath", this.pagePath);
      result.put("text", this.text);
      EventData eventData = new EventData(result);
      return eventData;
   }

   @NotNull
   public TabItemBuilder setText(@Nullable String text) {
      this.text = text;
      return this;
   }
}
