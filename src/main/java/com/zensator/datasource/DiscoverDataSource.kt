/*
 * Singleton that forwards the discover request to mApiService from BaseDataSource.
 */
package com.zensator.datasource

import com.zensator.baselib.http.datasource.BaseDataSource

object DiscoverDataSource : BaseDataSource(){

    suspend fun fetchDiscoverDatas()=mApiService.getDiscoverDatas()


}
