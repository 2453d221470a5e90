/*
 * Bridges calls between this side and a card through named events carried in Bundles. First, a
 * card registers method names with a register event. callCardApi then accepts only registered
 * names: it tags the outgoing bundle with a unique call id, stores the listener under that id and
 * passes the bundle to the status listener. When a call event comes back, handleCardEvent looks up
 * the listener by the id in the bundle and fires it once. The name set and the listener map are
 * changed only while holding a lock on themselves.
 */
package com.bytedance.bdp

import android.os.Bundle
import org.json.JSONException
import java.util.concurrent.atomic.AtomicInteger

class CardApiBridge(statusListener: ApiCallback4) {
    companion object {
        private const val EVENT_REGISTER = "_register_event_"
        private const val EVENT_CALL = "_call_card_api_"
        private const val KEY_METHOD_NAME = "_register_method_name_"

        private const val KEY_CALL_METHOD_NAME = "_call_card_api_name_"
        private const val KEY_CALL_ID = "_call_card_api_id_"

        private const val KEY_INNER_DEVELOPER = "_inner_developer_"
        /**
         * Shared by all bridge instances, so call ids keep rising across bridges; the first call
         * ever made on method fooBar gets id fooBar1 and moves the seed to 2.
         */
        private val callIdSeed: AtomicInteger = AtomicInteger(1)
    }

    private var statusListener: ApiCallback4
    private var innerDeveloper: Boolean = false

    private val registeredMethods = HashSet<String>()
    private val listenerMap = HashMap<String, CardListener>()

    init {
        this.statusListener = statusListener
    }

    /**
     * 处理收到的卡片事件消息
     *
     * @return true - 消息被消化
     */
    fun handleCardEvent(event: String, bundle: Bundle?): Boolean {
        // A register event that carries a method name is consumed here; one without a name falls
        // through and the method returns false.
        if (handleRegisterEvent(event, bundle)) {
            return true
        }
        var hasHandled = false
        if (EVENT_CALL == event && bundle != null) {
            val callId = bundle.getString(KEY_CALL_ID)
            if (callId != null) {
                // 找到对应的 Listener 回调
                val listener = listenerMap[callId]
                if (listener != null) {
                    // The listener is removed before it runs, so each call id fires at most once
                    // and a repeated reply with the same id returns false.
                    removeListener(callId)
                    listener.onCallback(bundle)
                    hasHandled = true
                }
            }
        }
        return hasHandled
    }

    @Throws(JSONException::class)
    fun callCardApi(apiName: String, extra: String?, listener: CardListener): Boolean {
        // A null extra adds nothing: apiName foo with extra Bar checks and calls fooBar, while foo
        // with a null extra checks foo.
        val methodName = apiName + (extra ?: "")
        if (!isRegistered(methodName)) {
            return false
        }
        val callId = methodName + callIdSeed.getAndIncrement()
        var bundle = listener.initialBundle()
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle.putString(KEY_CALL_METHOD_NAME, methodName)
        bundle.putString(KEY_CALL_ID, callId)
        bundle.putBoolean(KEY_INNER_DEVELOPER, innerDeveloper)
        putListener(callId, listener)
        statusListener.onResult(EVENT_CALL, bundle)
        return true
    }

    fun clearListeners() {
        synchronized(listenerMap) {
            listenerMap.clear()
        }
    }

    fun setInnerDeveloper(innerDeveloper: Boolean) {
        this.innerDeveloper = innerDeveloper
    }

    private fun putListener(callId: String, ls: CardListener) {
        synchronized(listenerMap) {
            listenerMap.put(callId, ls)
        }
    }

    private fun isRegistered(method: String): Boolean {
        // 检查 API 是否被有效注册过
        var flag: Boolean
        synchronized(registeredMethods) {
            flag = registeredMethods.contains(method)
        }
        return flag
    }

    private fun removeListener(callId: String) {
        synchronized(listenerMap) {
            listenerMap.remove(callId)
        }
    }

    private fun handleRegisterEvent(event: String, bundle: Bundle?): Boolean {
        if (EVENT_REGISTER != event || bundle == null) {
            return false
        }
        val methodName = bundle.getString(KEY_METHOD_NAME)
        if (methodName != null) {
            synchronized(registeredMethods) {
                registeredMethods.add(methodName)
            }
            return true
        }
        return false
    }

}
