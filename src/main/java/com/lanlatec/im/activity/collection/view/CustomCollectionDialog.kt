/*
 * Builds and shows a small confirmation dialog that previews one saved collection item for a
 * chosen chat target before it is sent. A Builder collects the target, chat type, item and two
 * button listeners, and its build() runs the secondary constructor. That constructor sets up the
 * dialog, fills the header and buttons, then calls setContentView to inflate a type-specific
 * preview into the content frame. Image previews pass through drawBitmap as a Glide transformation
 * to get a fixed height and rounded corners. The wrapper implements DialogInterface by forwarding
 * to the inner Dialog held in mDialog, which show(), hide(), dismiss() and cancel() dereference
 * with !!.
 */
package com.lanlatec.im.activity.collection.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.selvono.xsimple.ImageDisplayUtil
import com.solsavan.engine.LogicEngine
import com.lanlatec.im.R
import com.lanlatec.im.activity.collection.model.Collection
import com.lanlatec.im.utils.FilePathUtils

import cor.com.module.util.PhoneUtil
import cor.com.module.util.SharedPrefsHelper
import cor.com.module.util.StringUtil

import java.io.File

import xsimple.moduleExpression.utils.SpannableUtils
import xsimple.moduleExpression.widget.CircleTextImageView

class CustomCollectionDialog() : DialogInterface {

    /**
     * Set only in the Builder-taking constructor; every forwarding method below reads it through
     * getDialog() with !!.
     */
    private var mDialog: Dialog? = null

    constructor(builder: Builder) : this() {
        // Requires builder.context here and builder.collection further down; if either is unset,
        // the !! throws NullPointerException before anything is shown. Back press and outside taps
        // both cancel the dialog.
        mDialog = Dialog(builder.context!!, R.style.collection_dialog_style)
        mDialog!!.setContentView(R.layout.dialog_custom_collection_layout)
        mDialog!!.setCancelable(true)
        mDialog!!.setCanceledOnTouchOutside(true)

        val imgHead = mDialog!!.findViewById(R.id.img_target_head) as CircleTextImageView
        // chatType 0 draws the target user's avatar, while 1 and 2 draw group avatars with
        // different fallback drawables; any other value leaves the avatar view as inflated.
        if (builder.chatType == 0) {
            ImageDisplayUtil.setUserIcon(imgHead, builder.targetId, builder.targetName)
        } else if (builder.chatType == 1) {
            ImageDisplayUtil.setGroupIcon(imgHead, builder.targetId, R.drawable.ic_fix_group)
        } else if (builder.chatType == 2) {
            ImageDisplayUtil.setGroupIcon(imgHead, builder.targetId, R.drawable.ic_discuss_group)
        }

        val textName = mDialog!!.findViewById(R.id.tv_target_name) as TextView
        textName.text = builder.targetName

        val textCancel = mDialog!!.findViewById(R.id.tv_cancel) as TextView
        // The listener, if any, runs before the dismiss and receives this wrapper with which = 0;
        // the send button passes 1, so callers tell the two buttons apart by these values.
        textCancel.setOnClickListener {
            if (builder.negativeBtnListener != null) {
                builder.negativeBtnListener!!.onClick(this@CustomCollectionDialog, 0)
            }
            mDialog!!.dismiss()
        }

        val textSend = mDialog!!.findViewById(R.id.tv_send) as TextView
        textSend.setOnClickListener {
            if (builder.positiveBtnListener != null) {
                builder.positiveBtnListener!!.onClick(this@CustomCollectionDialog, 1)
            }
            mDialog!!.dismiss()
        }

        val frameLayout = mDialog!!.findViewById(R.id.fl_sender_content_layout) as FrameLayout
        // The preview is added after the header and buttons are wired, so an early return inside
        // setContentView only leaves the frame empty.
        setContentView(builder.context!!, frameLayout, builder.collection!!)
    }

    /**
     * 根据数据内容初始化内容布局
     */
    private fun setContentView(context: Context, viewRoot: FrameLayout, data: Collection) {
        val mInflater = LayoutInflater.from(context)
        var contentView: View?
        if (data.collectContent == null) {
            return
        }
        val collectContent = data.collectContent
        if (data.contentType == Collection.COLLECTION_IMAGE) {
            // Inflated with a null parent and then added to the frame, so its layout params come
            // from the frame; every branch below follows the same pattern.
            contentView = mInflater.inflate(R.layout.dialog_custom_collection_img_layout, null, false)
            val imgContent = contentView!!.findViewById(R.id.iv_collection_content_img) as ImageView
            imgContent.visibility = View.VISIBLE
            viewRoot.addView(contentView)
            // Runs drawBitmap on Glide's decoded bitmap; the pool and the requested out size are
            // not used, so the result size depends only on the source's aspect ratio.
            val transformation = object : BitmapTransformation(context) {
                override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                    return drawBitmap(context, toTransform)
                }

                // Glide uses this id as part of the cache key for transformed results, so every
                // instance of this transformation shares one key.
                override fun getId(): String {
                    return IMG_TYPE
                }
            }
            // A server hash wins over a plain URL. LogicEngine turns the hash into a download
            // path, the URL is used as is, and with neither the default image is shown.
            if (!TextUtils.isEmpty(collectContent.sha)) {
                ImageDisplayUtil.setImgByUrl(imgContent, LogicEngine.getMchlDownLoadPath(collectContent.sha), null, ImageDisplayUtil.IMAGE_SIZE.S, transformation)
            } else if (!TextUtils.isEmpty(collectContent.url)) {
                ImageDisplayUtil.setImgByUrl(imgContent, collectContent.url, null, ImageDisplayUtil.IMAGE_SIZE.S, transformation)
            } else {
                ImageDisplayUtil.setDefaultImg(imgContent)
            }
        } else if (data.contentType == Collection.COLLECTION_TEXT) {
            contentView = mInflater.inflate(R.layout.dialog_custom_collection_text_layout, null, false)
            viewRoot.addView(contentView)
            val tvContent = contentView!!.findViewById(R.id.tv_collection_content) as TextView
            val tvSource = contentView.findViewById(R.id.tv_collection_source) as TextView
            tvSource.visibility = View.VISIBLE
            tvContent.visibility = View.VISIBLE
            // Text is stored with unicode escapes, so it is converted back here before emoji spans
            // are applied; an empty result leaves the text view blank.
            val contentStr = StringUtil.unicode2String(collectContent.text)
            if (!TextUtils.isEmpty(contentStr)) {
                SpannableUtils.matchEmoji(tvContent, contentStr)
            }
            // The source line falls back to the sender's user name when the item has no recorded
            // source; the audio and common branches repeat this rule.
            if (TextUtils.isEmpty(data.source)) {
                tvSource.text = context.resources.getString(R.string.im_from) + data.sender.userName
            } else {
                tvSource.text = context.resources.getString(R.string.im_from) + data.source
            }
        } else if (data.contentType == Collection.COLLECTION_AUDIO) {
            contentView = mInflater.inflate(R.layout.dialog_custom_collection_item_voice, null, false)
            viewRoot.addView(contentView)
            val tvContent = contentView!!.findViewById(R.id.tv_collection_content) as TextView
            val tvSource = contentView.findViewById(R.id.tv_collection_source) as TextView
            val imgViewPic = contentView.findViewById(R.id.img_collection_pic) as ImageView
            tvSource.visibility = View.VISIBLE
            tvContent.visibility = View.VISIBLE
            // For voice items the content line shows the stored time string next to a fixed play
            // icon.
            tvContent.text = collectContent.time

            imgViewPic.setImageResource(R.drawable.ic_playvoice_03)

            if (TextUtils.isEmpty(data.source)) {
                tvSource.text = context.resources.getString(R.string.im_from) + data.sender.userName
            } else {
                tvSource.text = context.resources.getString(R.string.im_from) + data.source
            }
        } else if (data.contentType == Collection.COLLECTION_FILE
                || data.contentType == Collection.COLLECTION_LOCATION
                || data.contentType == Collection.COLLECTION_LINK) {
            contentView = mInflater.inflate(R.layout.dialog_custom_collection_common_layout, null, false)
            viewRoot.addView(contentView)
            val ivPic = contentView!!.findViewById(R.id.img_collection_pic) as ImageView
            val tvTitle = contentView.findViewById(R.id.tv_collection_title) as TextView
            val tvContent = contentView.findViewById(R.id.tv_collection_content) as TextView
            val tvSource = contentView.findViewById(R.id.tv_collection_source) as TextView
            tvSource.visibility = View.VISIBLE
            ivPic.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            tvContent.visibility = View.VISIBLE

            if (TextUtils.isEmpty(data.source)) {
                tvSource.text = context.resources.getString(R.string.im_from) + data.sender.userName
            } else {
                tvSource.text = context.resources.getString(R.string.im_from) + data.source
            }

            // Link items use the same layout but only get the source line here; their icon, title
            // and content keep the layout's defaults.
            if (data.contentType == Collection.COLLECTION_FILE) {
                ivPic.setImageResource(FilePathUtils.getFileIcon(data.collectContent.fileName))
                tvTitle.text = SpannableUtils.getHightLightText(collectContent.fileName, "", 0, 0)
                val fileSize = collectContent.fileSize
                // fileSize is widened to Long before being formatted into a readable size string.
                tvContent.text = FilePathUtils.formatFileLen(fileSize.toLong())
            } else if (data.contentType == Collection.COLLECTION_LOCATION) {
                ivPic.setImageResource(R.drawable.collection_location)
                tvTitle.text = SpannableUtils.getHightLightText(collectContent.addressName, "", 0, 0)
                tvContent.text = SpannableUtils.getHightLightText(collectContent.address, "", 0, 0)
            }
        } else if (data.contentType == Collection.COLLECTION_VIDEO) {
            contentView = mInflater.inflate(R.layout.dialog_custom_collection_video_layout, null, false)
            viewRoot.addView(contentView)
            // Looked up through the dialog rather than contentView; this finds it because
            // contentView was already added to the frame inside the dialog.
            val imgViewVideoPic = mDialog!!.findViewById(R.id.img_collection_video_pic) as ImageView
            // The thumbnail path is read from shared preferences under the item's hash, and is an
            // empty string when none was stored.
            val videoPicPath = SharedPrefsHelper.get("videoThumbnail", collectContent.sha, "")
            // Without a usable local thumbnail the view becomes a black 250 x 125 dp placeholder.
            // Otherwise the background is cleared and the file is loaded without the
            // rounded-corner transformation.
            if (TextUtils.isEmpty(videoPicPath) || !File(videoPicPath).exists()) {
                var layoutParams = imgViewVideoPic.layoutParams
                layoutParams.width = PhoneUtil.dp2px(context, 250)
                layoutParams.height = PhoneUtil.dp2px(context, 125)
                imgViewVideoPic.layoutParams = layoutParams
                imgViewVideoPic.setBackgroundColor(Color.BLACK)
            } else {
                imgViewVideoPic.setBackgroundColor(Color.TRANSPARENT)
                ImageDisplayUtil.setImgByUrl(imgViewVideoPic, videoPicPath, null, ImageDisplayUtil.IMAGE_SIZE.S, null)
            }
        } else {
            // Any other content type gets the common layout with none of its views filled.
            contentView = mInflater.inflate(R.layout.dialog_custom_collection_common_layout, null, false)
            viewRoot.addView(contentView)
        }
    }

    /**
     *  图片对话框时绘制圆角图片
     */
    private fun drawBitmap(context: Context, transform: Bitmap): Bitmap {
        var imgWidth = transform.width
        var imgHeight = transform.height
        val maxHeight = PhoneUtil.dp2px(context, 125)
        // scale to a fixed height, keeping the aspect ratio
        var curWidth = maxHeight * imgWidth / imgHeight
        var curHeight = maxHeight
        // Example: at density 2, maxHeight is 250 px, and a 400 x 200 source gives curWidth 250 *
        // 400 / 200 = 500, so the output is 500 x 250. Multiplying before the integer division
        // truncates the width only once.
        var newBitmap = Bitmap.createBitmap(curWidth, curHeight, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(newBitmap)
        var paint = Paint()
        val rectF = Rect(0, 0, curWidth, curHeight)
        val radius = PhoneUtil.dp2px(context, 5).toFloat()
        paint.isAntiAlias = true
        // Start fully transparent so the areas outside the rounded rectangle stay clear.
        canvas.drawARGB(0, 0, 0, 0)
        //绘制Dst圆角矩形
        paint.color = 0xff424242.toInt()
        // Only this gray's alpha matters: it marks where the source bitmap may show in the next
        // step.
        canvas.drawRoundRect(RectF(rectF), radius, radius, paint)
        //绘制Src
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // A null source rect draws the whole bitmap scaled into the target rect, which performs
        // the resize.
        canvas.drawBitmap(transform, null, rectF, paint)
        return newBitmap
    }

    /**
     * Both DialogInterface methods forward to the inner Dialog; cancel also runs its cancel
     * handling, while dismiss does not.
     */
    override fun dismiss() {
        getDialog()!!.dismiss()
    }

    override fun cancel() {
        getDialog()!!.cancel()
    }


    class Builder() {

        /**
         * Left null by the empty constructor; build() throws unless it is set, because the dialog
         * constructor dereferences it.
         */
        var context: Context? = null

        /**
         * Defaults to 0, the user-avatar case in the dialog constructor.
         */
        var chatType: Int = 0
        var targetId: String = ""
        var targetName: String = ""
        var positiveBtnListener: DialogInterface.OnClickListener? = null
        var negativeBtnListener: DialogInterface.OnClickListener? = null
        /**
         * Must be set before build(), because the dialog constructor dereferences it with !!.
         */
        var collection: Collection? = null

        constructor(context: Context) : this() {
            this.context = context
        }

        /**
         * Call this after setting context and collection; each call creates a new dialog from the
         * current field values.
         */
        fun build(): CustomCollectionDialog {
            return CustomCollectionDialog(this)
        }

        /**
         * Every setter stores its value and returns this builder, so calls can be chained.
         */
        fun setChatType(chatType: Int): Builder {
            this.chatType = chatType
            return this
        }

        fun setTargetId(targetId: String): Builder {
            this.targetId = targetId
            return this
        }

        fun setTargetName(targetName: String): Builder {
            this.targetName = targetName
            return this
        }

        fun setPositiveBtnListener(positiveBtnListener: DialogInterface.OnClickListener): Builder {
            this.positiveBtnListener = positiveBtnListener
            return this
        }

        fun setNegativeBtnListener(negativeBtnListener: DialogInterface.OnClickListener): Builder {
            this.negativeBtnListener = negativeBtnListener
            return this
        }

        fun setCollection(collection: Collection): Builder {
            this.collection = collection
            return this
        }

    }

    fun getDialog(): Dialog? {
        return mDialog
    }

    fun show() {
        getDialog()!!.show()
        // The width is set to 270 dp on the window attributes after showing; the height is left to
        // the layout.
        val windowMnager = getDialog()!!.window!!.attributes
        windowMnager.width = PhoneUtil.dp2px(getDialog()!!.context, 270)
        getDialog()!!.window!!.attributes = windowMnager
    }

    /**
     * Hides the window without dismissing it, so show() can bring back the same dialog.
     */
    fun hide() {
        getDialog()!!.hide()
    }

    companion object {
        /**
         * Fixed id string returned by the image transformation's getId.
         */
        private const val IMG_TYPE = "CustomCollectionDialog"
    }
}
