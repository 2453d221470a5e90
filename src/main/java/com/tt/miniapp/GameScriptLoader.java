/*
 * Turns a path relative to the game's package into a file URI, using the ResourceHandler of the
 * running app's context, which is looked up fresh on every call.
 */
package com.tt.miniapp;

import android.net.Uri;

import com.bytedance.bdp.AppContextImpl;
import com.bytedance.bdp.ResourceHandler;
import com.he.loader.TTAppLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Where the game engine reads the game's files: a path of the game's package resolves to the
 * file the running app's resources hold for it.
 */
public class GameScriptLoader implements TTAppLoader.Impl {
    @Override
    public Uri loadMedia(String cwdRelativePath) throws FileNotFoundException {
        // A missing app context, a missing resource handler and an unknown path all end in the
        // same FileNotFoundException carrying the requested path.
        AppContextImpl context = AppbrandApplicationImpl.getInst().getMiniAppContext();
        ResourceHandler resources = context != null ? context.getService(ResourceHandler.class) : null;
        String realPath = resources != null ? resources.getRealPath(cwdRelativePath) : null;
        if (realPath == null) {
            throw new FileNotFoundException(cwdRelativePath);
        }
        return Uri.fromFile(new File(realPath));
    }
}
