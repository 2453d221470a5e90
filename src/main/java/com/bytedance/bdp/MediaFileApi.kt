/*
 * Declares the media and file operations that concrete handlers bound to an ApiContext must
 * provide: album queries, image compression, file reads and deletes, export and media info. Each
 * reports asynchronously through one of two callback interfaces. CompletionCallback serves
 * operations with no value and ResultCallback<T> serves those that produce one, and both report
 * failure as an int type plus a message.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpMediaEntity
import com.bytedance.bdp.appbase.service.protocol.media.entity.ImageInfoEntity
import java.io.IOException

/**
 * API声明
 */
abstract class MediaFileApi(context: ApiContext) :
    AppBaseContextHandler<ApiContext>(context) {

    companion object{

    }

    /**
     * 查询系统相册
     */
    abstract fun queryMediaList(mediaType :Int, offset :Int, limit :Int, callback: ResultCallback<MutableList<BdpMediaEntity>>)

    /**
     * 压缩图片
     */
    abstract fun compressImage(srcPath: String, compressLevel: Int, callback: ResultCallback<String>)

    /**
     * 读取文件
     */
    @Throws(IOException::class)
    abstract fun readFile(filePath: String, callback: ResultCallback<String>)


    /**
     * 删除文件
     */
    abstract fun deleteFile(filePath: String, callback: CompletionCallback)

    /**
     * 导出相册
     */
    abstract fun exportMedia(filePath :String, fileNameList :MutableList<String>, mediaType: Int?, fileName :String?, callback: CompletionCallback)

    /**
     * 获取文件信息
     */
    abstract fun getMediaInfo(filePath: String, callback: ResultCallback<ImageInfoEntity>)

    /**
     * Used by deleteFile and exportMedia, where success carries no data.
     */
    interface CompletionCallback{
        fun onSuccess()

        // The type is an int category chosen by the implementation, and errMsg gives the readable
        // reason.
        fun onFailed(type: Int, errMsg: String)
    }

    /**
     * Used by queryMediaList, compressImage, readFile and getMediaInfo, with T set to the value
     * each one produces.
     */
    interface ResultCallback<T> {
        fun onSuccess(result :T)

        fun onFailed(type: Int, errMsg: String)
    }
}
