/*
 * An API class with no behaviour of its own beyond its constructor. Saving a video depends wholly
 * on HostActionApi and the ApiInfoEntity it is built with.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * saveVideoToPhotosAlbum: copies a video of the app into the phone's album. The host carries it out (see HostActionApi).
 */
public class SaveVideoToPhotosAlbumApi extends HostActionApi {
    public SaveVideoToPhotosAlbumApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
