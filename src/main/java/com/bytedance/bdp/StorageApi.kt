/*
 * Dispatches a storage request by its type string to the app context's AbstractDataApi2 service
 * and turns each outcome into an ApiResult. Set, get and remove first run the key through
 * checkKey, which returns a parameter error for a null or empty key. Failures carry codes 21101 to
 * 21106 depending on the operation and cause.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONArray

class StorageApi(sandboxAppApiRuntime: SandboxAppApiRuntime,
                 apiInfoEntity: ApiInfoEntity) : AbstractStorageApi (sandboxAppApiRuntime, apiInfoEntity) {
  override fun handleStorage(paramParser: StorageParams, apiInvokeInfo: ApiInvokeInfo): ApiResult {
    when (paramParser.type) {
      "set" -> {
        val keyError = checkKey(paramParser.key)
        if (keyError != null) {
          return keyError
        }
        // The key is non-null after checkKey, but data and dataType must also be non-null here,
        // because !! throws otherwise.
        val result = getAppContext().getService(AbstractDataApi2::class.java).setStorage(paramParser.key!!, paramParser.data!!, paramParser.dataType!!, true)
        return if (result.isSuccess) {
          buildOkResult()
        } else when (result.code) {
            2 -> {
              // A null message prints as "null" in the text, unlike code 3, which substitutes an
              // empty string.
              val maxKeySize = result.message
              ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(),
                  String.format("exceed internal storage item max size %sMB",
                      maxKeySize), 21103).build()
            }
            3 -> {
              val maxOneMegaCacheSize = result.message ?: ""
              ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(),
                  String.format("exceed internal storage max size %sMb",
                      maxOneMegaCacheSize), 21104).build()
            }
            else -> ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(),
                String.format("set storage fail"), 21105).build()
        }
      }
      "clear" -> return if (getAppContext().getService(AbstractDataApi2::class.java).clearStorage(true).isSuccess) {
        buildOkResult()
      } else ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(),
              String.format("clear storage fail"), 21106).build()
      "getInfo" -> {
        val basicInfo = getAppContext().getService(AbstractDataApi2::class.java).getStorageInfo(true)
        // limitSize holds durationMs and is passed to setCurrentSize, while currentSize holds
        // expireMs and is passed to setLimitSize.
        val limitSize = basicInfo.durationMs
        val currentSize = basicInfo.expireMs
        val jsonArray = JSONArray()
        for (key in basicInfo.keys) {
          jsonArray.put(key)
        }
        return makeOkResult(StorageResultBuilder.create()
            .setCurrentSize(limitSize)
            .setLimitSize(currentSize)
            .setKeys(jsonArray)
            .build())
      }
      "get" -> {
        val key = paramParser.key
        val keyError = checkKey(key)
        if (keyError != null) {
          return keyError
        }
        val dataResult = getAppContext().getService(AbstractDataApi2::class.java).getStorage(key!!, true)
        return if (dataResult.isSuccess) {
          makeOkResult(StorageResultBuilder.create()
              .setData(dataResult.data)
              .setDataType(dataResult.dataType)
              .build())
        } else {
          // On a miss, whatever data and dataType the service returned are still attached as
          // response data to the 21101 failure.
          val resultData = StorageResultBuilder.create()
              .setData(dataResult.data)
              .setDataType(dataResult.dataType)
              .build()
          ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(),
              String.format("data not found, key == %s",
              key), 21101).responseData(resultData).build()
        }
      }
      "remove" -> {
        val keyError = checkKey(paramParser.key)
        if (keyError != null) {
          return keyError
        }
        val result = getAppContext().getService(AbstractDataApi2::class.java).removeStorage(paramParser.key!!, true)
        return if (result.isSuccess) {
          buildOkResult()
        } else {
          // The message names the key; for key "a" it reads "remove storage fail,key == a".
          ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(),
              String.format("remove storage fail,key == %s",
                              paramParser.key!!), 21102).build()
        }
      }
      else -> throw RuntimeException("unexpected operate type")
    }
  }

  // Returns an error result for a missing or empty key, null when the key is usable.
  private fun checkKey(key: String?): ApiResult? {
    // For example, null gives a param-null error and "" a param-empty error, while " " passes
    // because only the exact empty string is rejected.
    return if (key == null) {
      ApiErrorFactory.buildParamNull(getApiName(), "key")
    } else {
      if (key == "") ApiErrorFactory.buildParamEmpty(getApiName(), "key") else null
    }
  }
}
