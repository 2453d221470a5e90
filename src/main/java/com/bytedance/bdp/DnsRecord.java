/*
 * Parses one host entry of an HTTP DNS answer into a host name and its addresses, and DnsResult
 * groups the records of one answer. parse returns null for bad JSON or a missing host, and it
 * skips ips that cannot be turned into addresses.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One host of an HTTP DNS answer: {"host": "a.example", "ips": ["10.0.0.1", ...]}. The ips are
 * literal addresses, so reading them looks nothing up.
 */
public class DnsRecord {
    public String host;
    public List<InetAddress> addresses = new ArrayList<>();

    /** The records of one answer. */
    public static class DnsResult {
        public List<DnsRecord> records = new ArrayList<>();
    }

    /** The record in json, or null when it names no host or is not a record. */
    public static DnsRecord parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optString gives an empty string for a missing host, which the check below refuses.
            String host = object.optString("host");
            if (TextUtils.isEmpty(host)) {
                return null;
            }
            DnsRecord record = new DnsRecord();
            record.host = host;
            // A missing or non-array ips field gives a record with no addresses, not null.
            JSONArray ips = object.optJSONArray("ips");
            if (ips != null) {
                for (int i = 0; i < ips.length(); i++) {
                    String ip = ips.optString(i);
                    if (!TextUtils.isEmpty(ip)) {
                        try {
                            record.addresses.add(InetAddress.getByName(ip));
                        } catch (UnknownHostException e) {
                            // Not an address: skipped.
                        }
                    }
                }
            }
            return record;
        } catch (JSONException e) {
            return null;
        }
    }
}
