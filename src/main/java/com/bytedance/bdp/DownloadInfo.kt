package com.bytedance.bdp

/**
 * Meta of a card template package: where to download it (tried in order), the zip's MD5, the
 * card's icon and whether the card closes when it launches an app.
 */
class DownloadInfo(
    val md5: String?,
    val urls: List<String>,
    val iconUrl: String?,
    val closeOnLaunch: Boolean
)
