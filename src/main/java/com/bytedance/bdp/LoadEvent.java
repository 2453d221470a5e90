/*
 * Holds an event name and payload plus a signature derived from both by
 * BdpCommonUtils.getPagePathFromEvent; the signature is what lets events be compared and hashed.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

public class LoadEvent {
  public String eventName;
  public JSONObject eventData;
  public boolean enabled;
  public String signature;

  public LoadEvent(String eventName, JSONObject eventData, boolean enabled) {
    this(eventName,
        eventData,
        enabled,
        BdpCommonUtils.getPagePathFromEvent(eventName, eventData));
  }

  private LoadEvent(String eventName, JSONObject eventData, boolean enabled, String key) {
    this.eventName = eventName;
    this.eventData = eventData;
    this.enabled = enabled;
    this.signature = key;
  }

  /**
   * Equality and hashCode use only eventName and signature, ignoring eventData and enabled. Two
   * events with the same name and signature therefore collapse in a set even with different
   * payloads; a null name or signature would throw NullPointerException here.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || LoadEvent.class != o.getClass()) {
      return false;
    }

    LoadEvent that = (LoadEvent) o;

    if (!this.eventName.equals(that.eventName)) return false;
    return this.signature.equals(that.signature);
  }

  @Override
  public int hashCode() {
    return 31 * eventName.hashCode() + signature.hashCode();
  }

  @Override
  public String toString() {
    return "{"
        + "eventName='" + eventName + '\''
        + ", eventData=" + eventData
        + '}';
  }
}
