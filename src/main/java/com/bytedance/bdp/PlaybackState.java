/*
 * Holds plain public fields, but its TypedValue2 methods ignore them and return null and 0.
 */
package com.bytedance.bdp;

public class PlaybackState
  implements TypedValue2
{
  public boolean active;
  public int count;
  public boolean enabled;
  public int level;
  public String label;
  
  @Override
  public Object getValue()
  {
    return null;
  }
  
  @Override
  public int getType()
  {
    return 0;
  }
}
