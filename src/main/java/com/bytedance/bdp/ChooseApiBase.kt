/*
 * Checks the shared parameter once in the final handleApi, and only then calls the subclass's
 * handleChoose. ChooseResult builds the answer's tapIndex.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONArray

/**
 * Base of the action sheet API: reads the "itemList" array of texts to choose from; a missing or
 * non-array list is answered as a parameter error.
 */
abstract class ChooseApiBase(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val value = apiInvokeInfo.getParam("itemList", Any::class.java)
        // Anything that is not a JSONArray stops here: null counts as missing, and any other type
        // as a wrong type. The entries themselves are not checked, so an empty array or non-text
        // items still reach handleChoose.
        if (value !is JSONArray) {
            callbackResult(
                if (value == null) ApiErrorFactory2.missingParam(getApiName(), "itemList")
                else ApiErrorFactory2.wrongParamType(getApiName(), "itemList", "Array")
            )
            return
        }
        handleChoose(ActionListParamParser(value), apiInvokeInfo)
    }

    abstract fun handleChoose(paramParser: ActionListParamParser, apiInvokeInfo: ApiInvokeInfo)

    /**
     * Holds the checked array as given, as a plain field for Java callers.
     */
    class ActionListParamParser(@JvmField val itemList: JSONArray)

    /** The answer: the index of the item chosen. */
    class ChooseResult private constructor() {
        private val result = CallbackResult()

        fun setIndex(index: Int): ChooseResult {
            result.put("tapIndex", index)
            return this
        }

        fun build(): CallbackResult = result

        companion object {
            @JvmStatic
            fun create(): ChooseResult = ChooseResult()
        }
    }
}
