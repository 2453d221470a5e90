/*
 * An example source that calls simpleRequest with a null argument.
 */
package com.zensator.baselib.http.datasource

object SampleDataSource : BaseDataSource() {

    suspend fun simpleRequest() {
        mService.simpleRequest(null)
    }
}
