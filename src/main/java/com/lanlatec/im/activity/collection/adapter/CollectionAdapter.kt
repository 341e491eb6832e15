/*
 * Binds saved collection entries (image, voice, text, video, file, location and link) to the rows
 * of a multi-type list. Each item type is mapped to a layout in the constructor, and convert first
 * fills the shared sender header and source line and then hands off to one handler per type.
 * Names, sources, text, file names and addresses are highlighted against the shared keyWord field.
 * Video rows may render and cache a thumbnail in the background, so the row tags itself with its
 * item to keep late results off recycled views. Images and thumbnails are drawn by Glide through
 * one rounded-corner transformation sized from the screen width.
 */
package com.lanlatec.im.activity.collection.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ThumbnailUtils
import android.os.AsyncTask
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.signature.StringSignature
import com.selvono.xsimple.DefaultDateFormat
import com.selvono.xsimple.ImageDisplayUtil
import com.solsavan.engine.LogicEngine
import com.lanlatec.im.R
import com.lanlatec.im.activity.collection.model.Collection
import com.lanlatec.im.utils.FilePathUtils

import cor.com.module.util.ImageUtil
import cor.com.module.util.PhoneUtil
import cor.com.module.util.SharedPrefsHelper
import cor.com.module.widget.recycleview.adapter.BaseMultiItemQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder

import java.io.File

import pl.droidsonroids.gif.GifImageView

import xsimple.moduleExpression.utils.SpannableUtils
import xsimple.moduleExpression.widget.CircleTextImageView

class CollectionAdapter(private val ct: Context, data: List<Collection>) : BaseMultiItemQuickAdapter<Collection, BaseViewHolder>(data) {

    /**
     * Search term highlighted in every bound row; assigning it redraws nothing until the rows are
     * bound again.
     */
    var keyWord = ""

    /**
     * File, location and link items share one common layout, so their handlers must set or reset
     * every view in it.
     */
    init {
        addItemType(Collection.TYPE_COLLECTION_IMAGE, R.layout.collection_list_item_image)
        addItemType(Collection.TYPE_COLLECTION_AUDIO, R.layout.collection_list_item_voice)
        addItemType(Collection.TYPE_COLLECTION_TEXT, R.layout.collection_list_item_text)
        addItemType(Collection.TYPE_COLLECTION_VIDEO, R.layout.collection_list_item_video)
        addItemType(Collection.TYPE_COLLECTION_FILE, R.layout.collection_list_item_common)
        addItemType(Collection.TYPE_COLLECTION_LOCATION, R.layout.collection_list_item_common)
        addItemType(Collection.TYPE_COLLECTION_LINK, R.layout.collection_list_item_common)
        keyWord = ""
    }

    /**
     * Link items, like any type without a branch here, get only the header and source filled.
     */
    override fun convert(helper: BaseViewHolder, item: Collection) {
        setHead(helper, item)
        setSource(helper, item)
        val itemType = item.itemType
        if (itemType == Collection.TYPE_COLLECTION_IMAGE) {
            handlePicCollection(helper, item)
        } else if (itemType == Collection.TYPE_COLLECTION_AUDIO) {
            handleAudioCollection(helper, item)
        } else if (itemType == Collection.TYPE_COLLECTION_TEXT) {
            handleTextCollection(helper, item)
        } else if (itemType == Collection.TYPE_COLLECTION_VIDEO) {
            handleVideoCollection(helper, item)
        } else if (itemType == Collection.TYPE_COLLECTION_FILE) {
            handleFileCollection(helper, item)
        } else if (itemType == Collection.TYPE_COLLECTION_LOCATION) {
            handleLocationCollection(helper, item)
        }
    }

    /**
     * The avatar click is registered so the list's child-click listener can tell header taps apart
     * from row taps.
     */
    private fun setHead(helper: BaseViewHolder, item: Collection) {
        ImageDisplayUtil.setUserIcon(helper.getView<View>(R.id.img_sender_head) as CircleTextImageView, item.sender.userId
                , item.sender.userName)
        helper.setText(R.id.tv_sender_name, SpannableUtils.getHightLightText(item.sender.userName, keyWord, 0, 0))
                .setText(R.id.tv_send_time, CollectionDateFormat().format(item.time.toLong()))
        helper.addOnClickListener(R.id.img_sender_head)
    }

    /**
     * Null and empty sources both hide the line; otherwise the localized prefix is joined to the
     * highlighted source.
     */
    private fun setSource(helper: BaseViewHolder, item: Collection) {
        if (TextUtils.isEmpty(item.source)) {
            helper.setVisible(R.id.tv_collection_source, false)
        } else {
            helper.setVisible(R.id.tv_collection_source, true)
                    .setText(R.id.tv_collection_source, ct.getString(R.string.im_from) + SpannableUtils.getHightLightText(item.source, keyWord, 0, 0))
        }
    }

    /**
     * 处理图片类型
     * @param helper
     * @param item
     */
    private fun handlePicCollection(helper: BaseViewHolder, item: Collection) {
        val img = helper.getView<View>(R.id.img_collection_photo) as GifImageView
        // A content hash takes priority: it is turned into a download address by the engine, and
        // the raw url is used only when no hash is present.
        if (item.collectContent.sha != null && !TextUtils.isEmpty(item.collectContent.sha)) {
            val url = LogicEngine.getMchlDownLoadPath(item.collectContent.sha)
            ImageDisplayUtil.setImgByUrl(img, url, null, ImageDisplayUtil.IMAGE_SIZE.M, bitmapTransformation())
        } else if (!TextUtils.isEmpty(item.collectContent.url)) {
            ImageDisplayUtil.setImgByUrl(img, item.collectContent.url, null, ImageDisplayUtil.IMAGE_SIZE.M, bitmapTransformation())
        } else {
            ImageDisplayUtil.setDefaultImg(img)
        }
    }

    /**
     * 处理文本类型
     * @param helper
     * @param item
     */
    private fun handleTextCollection(helper: BaseViewHolder, item: Collection) {
        val tv_content = helper.getView<View>(R.id.collection_text_content) as TextView
        if (!TextUtils.isEmpty(item.collectContent.text)) {
            // Text carrying this marker goes through matchAll instead of keyword highlighting;
            // empty text leaves the view as it was.
            if (item.collectContent.text.contains("k_n_d"))
                SpannableUtils.matchAll(tv_content, item.collectContent.text)
            else
                helper.setText(R.id.collection_text_content, SpannableUtils.getHightLightText(item.collectContent.text, keyWord, 0, 0))
        }
    }

    /**
     * 处理音频类型
     * @param helper
     * @param item
     */
    private fun handleAudioCollection(helper: BaseViewHolder, item: Collection) {
        // The duration gets a trailing double quote, so a time of "12" shows as 12".
        helper.setImageResource(R.id.img_collection_pic, R.drawable.ic_playvoice_03)
                .setText(R.id.tv_collection_content, item.collectContent.time + "\"")
    }

    /**
     * 处理视频类型
     * @param helper
     * @param item
     */
    @SuppressLint("StaticFieldLeak")
    private fun handleVideoCollection(helper: BaseViewHolder, item: Collection) {
        // A thumbnail is generated only when the local file exists and the state is "1"; otherwise
        // only a thumbnail saved earlier under the same hash is reused.
        val localPath = item.localPath
        var thumbnailPath: String
        val sha2Title = item.collectContent.sha
        var thumbnailShown = false
        // Marks which item this holder now shows, so a thumbnail saved for an earlier item is not
        // put into the recycled view.
        helper.itemView.tag = item
        if (!TextUtils.isEmpty(localPath) && File(localPath).exists() && item.state == "1") {
            // Saved thumbnail paths are kept in preferences, keyed by the content hash.
            thumbnailPath = SharedPrefsHelper.get("videoThumbnail", sha2Title, "")
            if (!TextUtils.isEmpty(thumbnailPath) && File(thumbnailPath).exists()) {
                setThumbnailFile(thumbnailPath, helper.getView(R.id.img_collection_video_pic))
                thumbnailShown = true
            } else {
                // The path is stored before the file exists, so a bind that runs before the save
                // finishes sees a missing file and takes this branch again.
                thumbnailPath = FilePathUtils.mkdirsSubFile("/video_thumb") + "/" + sha2Title + ".png"
                SharedPrefsHelper.put("videoThumbnail", sha2Title, thumbnailPath)//设置缩略图地址
                // The frame is decoded on the calling thread; only writing the PNG happens in the
                // background task.
                val bitmap: Bitmap? = ThumbnailUtils.createVideoThumbnail(File(localPath).absolutePath, 2)
                object : AsyncTask<String, Void, Boolean>() {
                    // Any old file at the path is deleted first, then the frame is written at
                    // quality 100; the returned value is ignored by onPostExecute.
                    override fun doInBackground(vararg params: String): Boolean? {
                        val f = File(params[0])
                        if (f.exists()) {
                            f.delete()
                        }
                        ImageUtil.saveBitmap(bitmap, 100, params[0])
                        return true
                    }

                    // The context passed to the adapter must be an Activity, or this cast throws.
                    override fun onPostExecute(result: Boolean?) {
                        // onPostExecute runs on the main thread, so the view can be updated here,
                        // while the holder still shows this item and the screen is not destroyed.
                        if (helper.itemView.tag === item && !(ct as Activity).isDestroyed)
                            setThumbnailFile(thumbnailPath, helper.getView(R.id.img_collection_video_pic))
                    }
                }.execute(thumbnailPath)

            }
        } else {
            // Rows whose video is not available locally never generate a thumbnail and fall
            // through to the placeholder when none is cached.
            thumbnailPath = SharedPrefsHelper.get("videoThumbnail", sha2Title, "")
            if (!TextUtils.isEmpty(thumbnailPath) && File(thumbnailPath).exists()) {
                setThumbnailFile(thumbnailPath, helper.getView(R.id.img_collection_video_pic))
                thumbnailShown = true
            }
        }
        // Without a thumbnail set above, a black box stands in for it, also while the AsyncTask
        // path saves one; its setThumbnailFile then replaces the box. A load still running for the
        // item this holder showed before is cancelled, so its thumbnail does not land here.
        if (!thumbnailShown) {
            // The placeholder size comes from the display metrics, and setThumbnailFile later puts
            // the size back to wrap_content.
            val img = helper.getView<ImageView>(R.id.img_collection_video_pic)
            val params = img.layoutParams
            params.width = ct.resources.displayMetrics.heightPixels / 4
            params.height = ct.resources.displayMetrics.widthPixels / 4
            img.layoutParams = params
            Glide.clear(img)
            helper.setImageResource(R.id.img_collection_video_pic, 0)
            helper.setBackgroundColor(R.id.img_collection_video_pic, -0x1000000)
        }
        helper.setText(R.id.collection_chat_video_time, item.collectContent.time)
                .setText(R.id.collection_chat_video_size, FilePathUtils.formatFileLen(item.collectContent.fileSize.toLong()))

    }

    /**
     * Clears the placeholder's fixed size and background before loading; a missing or unreadable
     * file shows the default image instead.
     */
    private fun setThumbnailFile(thumbnailPath: String, imageView: ImageView) {
        val params = imageView.layoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams = params
        imageView.setBackgroundColor(0)
        // Every load from this adapter uses the same signature, and the path and the rounded
        // transformation decide the result.
        Glide.with(ct)
                .load(thumbnailPath)
                .error(R.drawable.ic_default_img)
                .signature(StringSignature(IMG_TYPE))
                .transform(bitmapTransformation())
                .into(imageView)
    }

    /**
     * 处理地址类型
     * @param helper
     * @param item
     */
    private fun handleLocationCollection(helper: BaseViewHolder, item: Collection) {
        // Coordinates go in longitude,latitude order and are reused for the single marker, with
        // zoom 15 and an 80 by 80 map.
        val url = "http://restapi.amap.com/v3/staticmap?location=" + item.collectContent.longitude + "," + item.collectContent.latitude +
                "&zoom=15&size=" + "80" + "*" + "80" + "&markers=mid,,A:" + item.collectContent.longitude + "," + item.collectContent.latitude + "&key=YOUR_AMAP_KEY"
        val img = helper.getView<ImageView>(R.id.img_collection_pic)
        // The location icon is set first and the map image is then requested into the same view.
        helper.setImageResource(R.id.img_collection_pic, R.drawable.collection_location)
                .setText(R.id.tv_collection_title, SpannableUtils.getHightLightText(item.collectContent.addressName, keyWord, 0, 0))
                .setText(R.id.tv_collection_content, SpannableUtils.getHightLightText(item.collectContent.address, keyWord, 0, 0))
        ImageDisplayUtil.setImgByUrl(img, url, null, ImageDisplayUtil.IMAGE_SIZE.M, bitmapTransformation())
    }

    /**
     * 处理文件类型
     */
    private fun handleFileCollection(helper: BaseViewHolder, item: Collection) {
        val fileIcon = FilePathUtils.getFileIcon(item.collectContent.fileName)
        helper.setImageResource(R.id.img_collection_pic, fileIcon)
                .setText(R.id.tv_collection_title, SpannableUtils.getHightLightText(item.collectContent.fileName, keyWord, 0, 0))
                .setText(R.id.tv_collection_content, FilePathUtils.formatFileLen(item.collectContent.fileSize.toLong()))
        // These three calls reset visibility a recycled holder may keep from an earlier file row,
        // before the state is applied.
        helper.setVisible(R.id.tv_collection_content, true)
        helper.setVisible(R.id.progress_down_size, false)
        helper.setVisible(R.id.tv_collection_content_state, false)
        if ("0" == item.state) {
            helper.setText(R.id.tv_collection_content_state, ct.getString(R.string.business_not_download))
        } else if ("1" == item.state) {
            helper.setText(R.id.tv_collection_content_state, ct.getString(R.string.im_have_downloaded))
        } else if ("2" == item.state) {
            helper.setVisible(R.id.tv_collection_content_state, false)
            helper.setVisible(R.id.tv_collection_content, false)
            helper.setVisible(R.id.progress_down_size, true)
            helper.setProgress(R.id.progress_down_size, item.progress.toInt())
        }
    }

    /**
     * 获取 图片处理参数
     */
    fun bitmapTransformation(): BitmapTransformation {
        // Scales the image so its longer side equals one third of the screen width, then cuts
        // rounded corners of 5 dp.
        return object : BitmapTransformation(ct) {
            override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                val px = ct.resources.displayMetrics.widthPixels / 3f
                // temp_h ends up as the output width and temp_w as the output height. With a 1080
                // px wide screen, px is 360, and a 400×800 image gives temp_h = 400 / (800 / 360)
                // = 180 and temp_w = 360, so the result is 180×360.
                var temp_h = (toTransform.width / (toTransform.height / px)).toInt()
                var temp_w = px.toInt()
                // For a wide image the roles flip: 800×400 gives width 360 and height 180.
                if (toTransform.width > toTransform.height) {
                    temp_w = (toTransform.height / (toTransform.width / px)).toInt()
                    temp_h = px.toInt()
                }

                // The requested outWidth and outHeight are ignored; the size comes only from the
                // screen and the source aspect ratio.
                val outBitmap = Bitmap.createBitmap(temp_h, temp_w, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(outBitmap)
                val paint = Paint()
                val src = Rect(0, 0, temp_h, temp_w)
                val dst = RectF(src)
                val roundPx = PhoneUtil.dp2px(ct, 5).toFloat()
                paint.isAntiAlias = true
                canvas.drawARGB(0, 0, 0, 0)
                paint.color = 0xff424242.toInt()
                // 这儿就是往上面画了一个圆角矩形，四个角透明
                canvas.drawRoundRect(dst, roundPx, roundPx, paint)
                // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was painted.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                // 然后把图片贴上，因为后来画的会刷掉原来重叠部分的像素，所以只有贴图的轮廓和周围的圆角是透明的
                canvas.drawBitmap(toTransform, null, src, paint)

                return outBitmap
            }

            override fun getId(): String {
                return ""
            }
        }
    }

    /**
     * Shows today's localized label in place of the base text for the four time ranges that fall
     * within the current day, and uses the base text for every other range.
     */
    inner class CollectionDateFormat : DefaultDateFormat() {
        override fun format(time: Long, range: DefaultDateFormat.TimeRange): String {
            var result = super.format(time, range)
            if (range === DefaultDateFormat.TimeRange.OneMin
                    || range === DefaultDateFormat.TimeRange.TenMin
                    || range === DefaultDateFormat.TimeRange.Morning
                    || range === DefaultDateFormat.TimeRange.Afternoon) {
                // mContext comes from DefaultDateFormat.
                result = mContext.getString(R.string.base_today)
            }
            return result
        }
    }

    companion object {

        /**
         * Constant signature key passed to Glide for every thumbnail load.
         */
        private var IMG_TYPE = "CollectionAdapter"
    }

}
