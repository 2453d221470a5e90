/*
 * Pre-resolves an app's "request" domains over HTTP DNS on a background scheduler when the storage
 * path service returns "httpdns" for the app id. Hosts already in HostAddressCache are dropped,
 * and the rest are queried in batches of six comma-separated names. Each JSON reply's "dns" array
 * is parsed into DnsRecord entries, and those with non-empty address lists are written back to the
 * cache. A single lock serializes the query work across calls.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这里处理httpDns逻辑，当配置为httpDns时，这里开始请求并缓存数据
 */
public class HttpDnsManager {

    /**
     * Held for the whole filtering, querying and caching step, so a later call sees the hosts an
     * earlier one cached.
     */
    private final Object lock = new Object();

    public static HttpDnsManager getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        static HttpDnsManager instance = new HttpDnsManager();
    }

    /**
     * 当httpDns开启时，这里抽取request域名列表中未缓存的domain使用httpDns做预解析
     */
    public void requestDnsConfig(AppInfoEntity appInfo) {
        ThreadUtils2.execute(new Releasable() {
            @Override
            public void release() {
                String dnsType = ServiceProvider.getInstance().getService(PathProvider.class)
                        .getStoragePathByName(AppbrandContext.getInstance().getApplication(), appInfo.appId);
                // Any value other than exactly "httpdns" ends the task before the lock is taken.
                if (!dnsType.equals("httpdns")) {
                    return;
                }
                synchronized (lock) {
                    if (appInfo == null || appInfo.domainMap == null) {
                        return;
                    }
                    String batchSplit = ",";
                    int batchOneSize = 6;
                    int batchSize = 0;
                    String dnsPrefix = "https://httpdns.example/q?host=";
                    // Already cached hosts are removed from a copy of the app's own "request"
                    // domain list, which stays as it is.
                    List<String> mRequestDomains = appInfo.domainMap.get("request");
                    if (mRequestDomains == null || mRequestDomains.size() == 0) {
                        return;
                    }
                    mRequestDomains = new ArrayList<>(mRequestDomains);
                    for (Iterator<String> iterator = mRequestDomains.iterator(); iterator.hasNext(); ) {
                        String domain = iterator.next();
                        if (HostAddressCache.InstanceHolder.instance.hasHost(domain)) {
                            iterator.remove();
                        }
                    }
                    int dnsSize = mRequestDomains.size();
                    // If every host is already cached, no request is made.
                    if (dnsSize == 0) {
                        return;
                    }
                    // Ceiling division: 13 uncached hosts give 13 % 6 = 1, so 13 / 6 + 1 = 3
                    // batches, covering indices 0-5, 6-11 and 12.
                    batchSize = dnsSize % batchOneSize == 0 ? dnsSize / batchOneSize : dnsSize / batchOneSize + 1;
                    for (int i = 0; i < batchSize; i++) {
                        StringBuilder builder = new StringBuilder(dnsPrefix);
                        int end = (i + 1) * batchOneSize;
                        int j = i * batchOneSize;
                        for (; j < end && j < dnsSize; j++) {
                            String domain = mRequestDomains.get(j);
                            if (!TextUtils.isEmpty(domain)) {
                                builder.append(domain);
                            }
                            // A comma follows each entry except the last of the batch and the last
                            // overall, so six names give "a,b,c,d,e,f" with no trailing comma; an
                            // empty domain adds no name but still gets its comma.
                            if (j != dnsSize - 1 && j != end - 1) {
                                builder.append(batchSplit);
                            }
                        }
                        String url = builder.toString();
                        // Batches are requested one at a time on this thread, still inside the
                        // lock.
                        String result = NetManager.getInstance().request(url).getResponseString();

                        DnsRecord.DnsResult httpDnsResult = null;
                        // An empty reply or a JSON error leaves httpDnsResult null, so that batch
                        // caches nothing and the loop moves on to the next batch.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject resultJson = new JSONObject(result);
                                JSONArray dnsJson = resultJson.optJSONArray("dns");
                                // A DnsResult is only created for a non-empty "dns" array; records
                                // for which DnsRecord.parse returns null are dropped.
                                if (dnsJson != null && dnsJson.length() > 0) {
                                    httpDnsResult = new DnsRecord.DnsResult();
                                    for (int index = 0; index < dnsJson.length(); index++) {
                                        JSONObject dnsRecord = dnsJson.optJSONObject(index);
                                        DnsRecord record = DnsRecord.parse(dnsRecord.toString());
                                        if (record != null) {
                                            httpDnsResult.records.add(record);
                                        }
                                    }
                                    resultJson.optString("cip");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        if (httpDnsResult != null) {
                            List<DnsRecord> records = httpDnsResult.records;
                            if (records != null && records.size() > 0) {
                                for (int index = 0; index < records.size(); index++) {
                                    DnsRecord record = records.get(index);
                                    List<InetAddress> addresses = record.addresses;
                                    // Records without addresses are not cached, so their hosts
                                    // stay uncached and are queried again on a later call.
                                    if (addresses != null && addresses.size() > 0) {
                                        HostAddressCache.InstanceHolder.instance.putAddresses(record.host, addresses);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, ThreadPools.defaultScheduler(), true);
    }
}
