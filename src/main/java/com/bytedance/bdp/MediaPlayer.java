/*
 * Contract for a media player. It takes a data source string, draws onto a view or a TextureView
 * surface, reports events through a PlayerEvents listener, and offers play, pause, stop, looping
 * and release controls.
 */
package com.bytedance.bdp;

import android.view.TextureView;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public abstract interface MediaPlayer
{
  public abstract void attachView(@NotNull View paramView)
    throws JSONException;
  
  /**
   * Besides the view, bindView takes the screen orientation and optional JSON options. Both it and
   * attachView may throw JSONException.
   */
  public abstract void bindView(@NotNull View paramView, @NotNull ScreenOrientation paramScreenOrientation, @Nullable JSONObject paramJSONObject)
    throws JSONException;
  
  public abstract boolean isPlaying();
  
  public abstract void pause();
  
  public abstract void play();
  
  public abstract void prepare();
  
  public abstract void release();
  
  public abstract void setDataSource(@NotNull String paramString);
  
  public abstract void setListener(@NotNull PlayerEvents.Listener paramListener);
  
  public abstract void setLooping(boolean paramBoolean);
  
  public abstract void setSurface(@NotNull TextureView paramTextureView);
  
  public abstract void stop();
}
