package com.bytedance.bdp.appbase.service.protocol.media.entity

/**
 * A picture or video picked from the album, as the media service hands it to apps.
 */
class BdpMediaEntity(
    val path: String?,
    val displayName: String?,
    val size: Long,
    val mimeType: String?,
    val dateAdded: Long,
    val duration: Long,
    val thumbPath: String?
)
