/*
 * Keeps one process-wide, ordered list of favorited app ids, reached through a lazily created
 * singleton. addFavorite ignores empty ids and ids already present, so its own additions never
 * repeat. setAll replaces the whole list, and getAll exposes a read-only view of the same backing
 * list.
 */
package com.tt.miniapp.favorite;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteListManager {
    private List<String> favorites = new ArrayList<>();
    private static FavoriteListManager instance;

    public void clear() {
        favorites.clear();
    }

    public static FavoriteListManager getInstance() {
        if (instance == null) {
            // The class lock is taken only while instance is still null, so calls after creation
            // skip synchronization.
            synchronized (FavoriteListManager.class) {
                if (instance == null) {
                    instance = new FavoriteListManager();
                }
            }
        }
        return instance;
    }

    public void addFavorite(@Nullable String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // contains is a linear scan, so each add costs time that grows with the list size.
        if (!favorites.contains(appId)) {
            favorites.add(appId);
        }
    }

    public void setAll(@Nullable List<String> favorites) {
        this.favorites.clear();
        // Passing null clears the list and leaves it empty, rather than keeping the old contents.
        if (favorites != null) {
            this.favorites.addAll(favorites);
        }
    }
    @NonNull
    public List<String> getAll() {
        // The returned view rejects changes but reflects later changes made through this manager.
        return Collections.unmodifiableList(favorites);
    }
    public void removeFavorite(@Nullable String appId) {
        favorites.remove(appId);
    }

    public boolean isEmpty() {
        return favorites.isEmpty();
    }
}
