/*
 * Holds share-image details assembled by a fluent builder whose setters each store one value and
 * return the builder. build passes title, source, image and description to the constructor in that
 * order.
 */
package com.bytedance.bdp;

import android.graphics.Bitmap;

public class ShareImageInfo {
   public ShareImageInfo(String title, MapMoveParams source, Bitmap imageUrl, String type) {
   }

   public static final class ShareImageInfoBuilder {
      private String title;
      private MapMoveParams source;
      private Bitmap image;
      private String description;

      public ShareImageInfoBuilder setImage(Bitmap image) {
         this.image = image;
         return this;
      }

      public ShareImageInfoBuilder setSource(MapMoveParams shareFile) {
         this.source = shareFile;
         return this;
      }

      public ShareImageInfoBuilder setTitle(String title) {
         this.title = title;
         return this;
      }

      public ShareImageInfo build() {
         // Fields that were never set are passed as null.
         return new ShareImageInfo(this.title, this.source, this.image, this.description);
      }

      public ShareImageInfoBuilder setDescription(String description) {
         this.description = description;
         return this;
      }
   }
}
