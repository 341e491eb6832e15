/*
 * A favourites entry that pairs server metadata with a local file path, a state string and a
 * progress string, and reports a numeric item type for a multi-type recycler adapter. The type is
 * worked out once, at construction, from contentType.
 */
package com.lanlatec.im.activity.collection.model

import com.solsavan.entity.CollectContent
import com.solsavan.entity.MemEntity

import cor.com.module.entity.IEntity
import cor.com.module.widget.recycleview.adapter.entity.MultiItemEntity

data class Collection(val favoritesId: String, val time: String, val contentType: String, val sender: MemEntity, val source: String,
                 var isChecked: Boolean, val collectContent: CollectContent, val localPath: String, var state: String, var progress: String,
                 var mItemType: Int = 0) : MultiItemEntity, IEntity {

    init {
        // Whatever mItemType the caller passes is replaced here by the value derived from
        // contentType.
        this.mItemType = convertItemType(contentType)
    }

    override fun getItemType(): Int {
        return mItemType
    }

    /**
     * Maps the server's type string to an adapter view type, for example "video" gives 4. Any
     * string not listed, including an empty one, falls back to the text type 3.
     */
    private fun convertItemType(contentType: String) = when (contentType) {
        COLLECTION_IMAGE
        -> TYPE_COLLECTION_IMAGE

        COLLECTION_AUDIO
        -> TYPE_COLLECTION_AUDIO

        COLLECTION_TEXT
        -> TYPE_COLLECTION_TEXT

        COLLECTION_VIDEO
        -> TYPE_COLLECTION_VIDEO

        COLLECTION_FILE
        -> TYPE_COLLECTION_FILE

        COLLECTION_LOCATION
        -> TYPE_COLLECTION_LOCATION

        COLLECTION_LINK
        -> TYPE_COLLECTION_LINK

        else -> TYPE_COLLECTION_TEXT
    }

    /**
     * The string codes are compared with contentType, and the integer codes are what getItemType
     * returns.
     */
    companion object {
        val COLLECTION_IMAGE = "img"
        val COLLECTION_AUDIO = "audio"
        val COLLECTION_TEXT = "text"
        val COLLECTION_VIDEO = "video"
        val COLLECTION_FILE = "file"
        val COLLECTION_LOCATION = "location"
        val COLLECTION_LINK = "link"

        val TYPE_COLLECTION_IMAGE = 1 //图片类型
        val TYPE_COLLECTION_AUDIO = 2//语音类型
        val TYPE_COLLECTION_TEXT = 3//文本类型
        val TYPE_COLLECTION_VIDEO = 4//视频类型
        val TYPE_COLLECTION_FILE = 5//文件类型
        val TYPE_COLLECTION_LOCATION = 6//位置类型
        val TYPE_COLLECTION_LINK = 7//链接类型
    }
}
