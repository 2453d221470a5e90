/*
 * Stateless helpers for grouping headers by name, telling whether the novel reader is enabled, and
 * checking network connectivity.
 */
package novel.util

import android.content.Context
import android.net.ConnectivityManager
import com.bytedance.novel.proguard.Header
import com.bytedance.novel.settings.NovelSettings
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap

object NetworkUtils {

    fun groupByLowerCaseKey(list: List<Header>): Map<String, List<String>> {
        // Keys are lowercased and the map also compares case-insensitively, so names that differ
        // only in case share one list. The keys come out sorted. For example, "Set-Cookie: a" and
        // "set-cookie: b" become {"set-cookie": ["a", "b"]}, with values kept in input order.
        val map: MutableMap<String, MutableList<String>> =
            TreeMap(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until list.size) {
            val key: String = list[i].name.lowercase(Locale.US)

            var atoms = map[key]
            if (atoms == null) {
                atoms = ArrayList(2)
                map[key] = atoms
            }
            atoms.add(list[i].value)
        }
        return map
    }

    /**
     * 小说流是否获取到开关
     */
    fun isReaderEnabled(): Boolean {
        // An initialized reader counts as enabled without reading settings. A failure while
        // reading settings counts as disabled.
        return if (NovelReaderManager.isInitialized()) {
            true
        } else try {
            NovelSettings.getConfig().isEnabled()
        } catch (ignore: Throwable) {
            false
        }
    }

    /**
     * 检测网络是否可用
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) return false
        try {
            val mConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network means not connected, and so does any exception.
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
