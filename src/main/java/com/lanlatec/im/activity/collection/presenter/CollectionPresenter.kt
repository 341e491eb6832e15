/*
 * Loads pages of saved favourites through CollectionModel and reports results and progress to the
 * ICollectionVIew. It also turns taps on each kind of favourite into an image viewer, a file open
 * or download, a map, a detail screen or a web page, and deletes items through a Retrofit callback
 * that reports by toast. Forwarding and sending both go through sendOrTransmitMessage. It maps the
 * favourite's content type to an IM message type, downloads URL-only images first, and hands the
 * result to IMEngine.multipleSendMessage. The isTransmit flag, set before each send, decides
 * whether a successful send closes the activity, and pageNO carries paging state between
 * getCollectionList calls.
 */
package com.lanlatec.im.activity.collection.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils

import com.lorrilin.router.RouterCallback
import com.selvono.corweengine.engine.CorWeEngine
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.DeleteCollectResult
import com.solsavan.entity.DeleteCollectionEntity
import com.solsavan.entity.FileInfo
import com.solsavan.entity.FileSubPackage
import com.solsavan.entity.GetCollectionEntity
import com.solsavan.entity.LocalInfo
import com.solsavan.entity.MemEntity
import com.solsavan.media.MediaResource
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener
import com.lanlatec.im.R
import com.lanlatec.im.activity.IMImageViewPagerActivity
import com.lanlatec.im.activity.IMSelectObjectActivity
import com.lanlatec.im.activity.collection.model.Collection
import com.lanlatec.im.activity.collection.model.CollectionModel
import com.lanlatec.im.activity.collection.model.DownloadFile
import com.lanlatec.im.activity.collection.view.CollectionDetailActivity
import com.lanlatec.im.activity.collection.view.ICollectionVIew
import com.lanlatec.im.engine.IMEngine
import com.lanlatec.im.engine.file.DoInitSubPackage
import com.lanlatec.im.engine.file.IMFileManager
import com.lanlatec.im.utils.FilePathUtils

import java.io.File
import java.io.IOException
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import xsimple.amap.android_place_choose.PlaceShowActivity
import xsimple.moduleExpression.widget.ShowStateDialog

class CollectionPresenter constructor(val mContext: Context, val mCollectionView: ICollectionVIew) : ICollectionPresenter{
    private val mCollectionModel = CollectionModel(mContext)
    /**
     * Number of items requested per page; a reply shorter than this is taken as the last page.
     */
    private var pageSize = 20
    /**
     * Set to true by onTransmitMessage and false by sendFavourites; send callbacks only finish the
     * activity while it is false.
     */
    private var isTransmit = false
    /**
     * Next page to request; reset to 1 on a fresh load and advanced only after a full page
     * arrives.
     */
    private var pageNO = 1


    /**
     * A fresh load (isAdd false) restarts at page 1, while isAdd true requests the page after the
     * last full one.
     */
    override fun getCollectionList(keyWord: String, isAdd: Boolean) {
        if (!isAdd) {
            pageNO = 1
        }

        val getCollectionEntity = GetCollectionEntity("", "", pageSize,
                keyWord, pageNO)

        mCollectionView.showProgressDialog()
        mCollectionModel.getCollectionList(getCollectionEntity, object : ICollectionPresenter.LoadDataCallback {

            override fun  onSuccess(list:ArrayList<Collection>){

                mCollectionView.dismissProgressDialog()
                // An empty reply marks the end and returns before loadNoDataDialog is called.
                if (list.isEmpty()) {
                    mCollectionView.loadMore(list, true, isAdd)
                    return
                } else if(pageSize > list.size) {
                    mCollectionView.loadMore(list, true, isAdd)
                } else {
                    // A full page of 20 moves pageNO from, say, 1 to 2, so the next isAdd call
                    // fetches page 2.
                    pageNO ++
                    mCollectionView.loadMore(list, false, isAdd)
                }
                mCollectionView.loadNoDataDialog()
            }

            // On failure the page number is left unchanged, so retrying with isAdd true asks for
            // the same page.
            override fun onFail(error:String){
                mCollectionView.dismissProgressDialog()
                mCollectionView.loadNoDataDialog()
                mCollectionView.loadMoreFail()
            }
        })

    }

    override fun clickImage (favourites: Collection) {
        //查看大图
        if ((favourites.collectContent.sha == null || TextUtils.isEmpty(favourites.collectContent.sha))
                && favourites.collectContent.url.isNotEmpty()) {
            FilePathUtils.openImage(mContext,favourites.collectContent.url)
        } else {
            val fileInfo = FileInfo()
            fileInfo.setSize(favourites.collectContent.fileSize.toString())
            fileInfo.setName(favourites.collectContent.fileName)
            fileInfo.setSha(favourites.collectContent.sha)
            // The type is always "jpg" here, whatever the file's real extension.
            fileInfo.setType("jpg")

            val mediaResource = MediaResource()
            mediaResource.setFileInfo(fileInfo)
            mediaResource.setNetPath(LogicEngine.getMchlDownLoadPath(fileInfo.getSha()))

            val images = ArrayList<MediaResource>()

            images.add(mediaResource)

            // The viewer gets a one-item list and starts at index 0.
            IMImageViewPagerActivity.startMe(mContext!!, images, false, 0, null)
        }
    }

    override fun clickFile(favourites: Collection) {
        var file = File(favourites.localPath)
        //判断文件是否正在下载中
        if (mCollectionModel.isdownloading(favourites.collectContent.sha + file.path)) {
            var string = mContext.getString(R.string.im_the_file_is_being_downloaded)
            mCollectionView.showDialog(string)
        } else {
            if (file.exists()) {
               var url =File(favourites.localPath)
                FilePathUtils.openFile(mContext, url)
            } else {
                // When the file is not on disk, it is downloaded to the favourite's local path,
                // and the favourites id is passed with the request.
                mCollectionModel.downloadFile(
                    DownloadFile(favourites.collectContent.fileName,
                        favourites.collectContent.sha,
                        favourites.collectContent.fileSize.toLong(), file.absolutePath,
                        favourites.favoritesId, ""))
            }
        }
    }

    override fun clickLoction(favourites: Collection) {
        val intent = Intent(mContext, PlaceShowActivity::class.java)
        // Empty coordinates are replaced by fixed literal values so the map screen always receives
        // some latitude and longitude.
        intent.putExtra("latitude", if(TextUtils.isEmpty(favourites.collectContent.latitude)) "39.993308" else favourites.collectContent.latitude)
        intent.putExtra("longitude", if(TextUtils.isEmpty(favourites.collectContent.longitude)) "116.473258" else favourites.collectContent.longitude)
        intent.putExtra("address", favourites.collectContent.address)
        intent.putExtra("name", favourites.collectContent.addressName)
        mContext.startActivity(intent)
    }

    override fun clickText(favourites: Collection) {
        CollectionDetailActivity.startMe(mContext, favourites.collectContent.text)
    }

    override fun clickLink(favourites: Collection) {
        val url = favourites.collectContent.url
        if (TextUtils.isEmpty(url)) {
            return
        }
        // The context is cast to Activity, so this presenter must be built with an Activity
        // context for links to open.
        CorWeEngine.getInstance().start(mContext as Activity?, url, null)
    }

    override fun deleteListItem(favourites: Collection) {
        val ids =  IntArray(1)
        // favoritesId is parsed with toInt, so a non-numeric id throws before any request is made.
        ids.set(0, favourites.favoritesId.toInt())
        mCollectionModel.deleteCollection(DeleteCollectionEntity(ids), object: Callback<DeleteCollectResult> {
            override fun onResponse(call: Call<DeleteCollectResult>?, response: Response<DeleteCollectResult>?) {
                if(response!!.isSuccessful){
                    var result = mContext.getString(R.string.im_delete_success)
                    mCollectionView.showToast(result)
                }else{
                    // A non-2xx reply shows only the HTTP status code as the toast text.
                    mCollectionView.showToast(response.code().toString())
                }
            }

            override fun onFailure(call: Call<DeleteCollectResult>?, t: Throwable?) {
                mCollectionView.showToast(t!!.message.toString())
            }
        })
    }

    override fun onTransmitMessage(favourites: Collection) {
        // The anonymous TypeToken subclass keeps the generic list type so Gson can build
        // ArrayList<MemEntity> from JSON.
        val type = object : TypeToken<ArrayList<MemEntity>>() {

        }.getType()
        IMSelectObjectActivity.startMe(mContext, 100, true, object : RouterCallback {
            override fun callback(result: RouterCallback.Result?) {
                // Only a result code of 0 continues; the picker's data is then parsed as a JSON
                // list of members.
                if (result!!.code === 0) {
                    val gson = Gson()
                    val memEntitys = gson.fromJson<ArrayList<MemEntity>>(result!!.data, type)
                    // Marks this as a forward so the send callback keeps the activity open.
                    isTransmit = true
                    sendOrTransmitMessage(favourites, memEntitys)
                }
            }
        })
    }

    override fun sendFavourites(favourites: Collection, memEntity: ArrayList<MemEntity>) {
        // Marks this as a direct send so a successful send closes the activity.
        isTransmit = false
        sendOrTransmitMessage(favourites, memEntity)
    }

    fun showStateDialog(msg: String) {
        val builder = ShowStateDialog.Builder(mContext)
        builder.setShowMessage(msg)
        builder.setShowMessageTextSizeRes(R.dimen.dm_12_sp)
        val dialog = builder.create()
        dialog.show()
        // Handler() binds to the calling thread's looper, so this must run on a looper thread such
        // as the main thread; the dialog closes after 1000 ms.
        Handler().postDelayed({ dialog.dismiss() }, 1000)
    }

    private fun sendOrTransmitMessage(favourites: Collection, memEntitys: ArrayList<MemEntity>) {
        val gson = Gson()
        var time: String = ""
        var fileInfo = FileInfo()
        var msgType: String = ""
        var file: String = ""
        // Text is sent as its string content, and location as a JSON string of LocalInfo; both
        // leave through sendIMMessage. Media goes out as a FileInfo item. A content type that
        // matches nothing leaves msgType empty and falls through to the file-style send with an
        // empty FileInfo.
        if (Collection.COLLECTION_TEXT.equals(favourites.contentType)) {
            msgType = "IM_txt"
            file = favourites.collectContent.text
        } else if (Collection.COLLECTION_IMAGE.equals(favourites.contentType)
                || Collection.COLLECTION_VIDEO.equals(favourites.contentType)
                || Collection.COLLECTION_FILE.equals(favourites.contentType)
                || Collection.COLLECTION_AUDIO.equals(favourites.contentType)) {
            if (Collection.COLLECTION_IMAGE.equals(favourites.contentType)) {
                msgType = "IM_img"
            } else if (Collection.COLLECTION_VIDEO.equals(favourites.contentType)) {
                msgType = "IM_video"
            }  else if (Collection.COLLECTION_AUDIO.equals(favourites.contentType)) {
                msgType = "IM_audio"
            }  else if (Collection.COLLECTION_FILE.equals(favourites.contentType)) {
                msgType = "IM_file"
            }

            // Any media favourite without a sha is sent as an image, downloaded by URL into the
            // collection receive folder under its file name.
            if (TextUtils.isEmpty(favourites.collectContent.sha)) {
                msgType = "IM_img"
                val collectionRecvFilePath =
                    FilePathUtils.getIntance(mContext).collectionRecvFilePath
                val recvImgFileName = String.format("%s%s%s%s", collectionRecvFilePath, "/", "",
                        favourites.collectContent.fileName)

                // The canonical path must stay inside the receive folder; a file name such as
                // "../x" resolves outside it, so a failure dialog is shown and nothing is sent.
                if (!isInsideFolder(String.format("%s%s", collectionRecvFilePath, "/"), recvImgFileName)) {
                    showStateDialog(mContext.getString(R.string.im_download_failed))
                    return
                }

                val recvImgFile = File(recvImgFileName)
                // An image already saved under that name is reused without downloading again.
                if (recvImgFile.exists()) {
                    sendIMMessage(msgType, recvImgFileName, memEntitys)
                } else {
                    val mDownLoadSubPackage = DoInitSubPackage()
                    mDownLoadSubPackage.setLocalPath(recvImgFileName)
                            .setNetPath(favourites.collectContent.url)
                    IMFileManager.getImFileManager(mContext!!).singDownLoadFileByUrl(mDownLoadSubPackage, object : SingNetFileTransferListener {

                        override fun onFileTransferLoading(mDownLoadSubPackage: FileSubPackage) {

                        }

                        override fun onFileTransferFailed(mDownLoadSubPackage: FileSubPackage) {
                            var string = mContext.getString(R.string.im_download_failed)
                            showStateDialog(string)
                        }

                        override fun onFileTransferSuccess(mDownLoadSubPackage: FileSubPackage) {
                            file = mDownLoadSubPackage.localPath
                            sendIMMessage(msgType, file, memEntitys)
                        }
                    })
                }
                // The URL branch ends here; sending happens in the download callback or above,
                // never in the code below.
                return
            } else {
                fileInfo.setSha(favourites.collectContent.sha)
                fileInfo.setName(favourites.collectContent.fileName)
                fileInfo.setSize(favourites.collectContent.fileSize)
                // The type is the text after the last dot, e.g. "clip.mp4" gives "mp4"; with no
                // dot, lastIndexOf returns -1 and the whole name is used.
                fileInfo.setType(favourites.collectContent.fileName.substring(favourites.collectContent.fileName.lastIndexOf(".") + 1, favourites.collectContent.fileName.length))
                if (Collection.COLLECTION_VIDEO.equals(favourites.contentType)
                        || Collection.COLLECTION_AUDIO.equals(favourites.contentType)) {
                    if (!TextUtils.isEmpty(favourites.collectContent.time))
                        // Only video and audio carry a duration, converted from "mm:ss" to a
                        // millisecond string.
                        time = stringTimeToLong (favourites.collectContent.time)
                }
            }
        } else if (Collection.COLLECTION_LOCATION.equals(favourites.contentType)) {
            msgType = "IM_location"
            val localInfo = LocalInfo()
            localInfo.setLatitude(favourites.collectContent.latitude)
            localInfo.setLongitude(favourites.collectContent.longitude)
            localInfo.setAddress(favourites.collectContent.address)
            localInfo.setName(favourites.collectContent.addressName)
            file = gson.toJson(localInfo)
        }
        if (msgType.equals("IM_txt") || msgType.equals("IM_location")) {
            sendIMMessage(msgType, file, memEntitys)
            return
        }
        // This item carries the duration and FileInfo rather than a content string.
        val sendItem = IMEngine.SendMsgItem(msgType, time, fileInfo)
        val sendItems = ArrayList<IMEngine.SendMsgItem>()
        sendItems.add(sendItem)
        IMEngine.getInstance(mContext).multipleSendMessage(mContext, memEntitys,
                sendItems, true, object : RouterCallback {
            override fun callback(result: RouterCallback.Result?) {
                // A code of 0 closes the activity only for a direct send.
                if (result!!.code === 0 && !isTransmit) {
                    mCollectionView.finishActivity()
                }
            }
        })
    }

    /**
     * Sends one item whose content is a string: text, location JSON or a local image path.
     */
    fun sendIMMessage(contentType: String, content: String, memEntity: ArrayList<MemEntity>) {
        val sendItem = IMEngine.SendMsgItem(contentType, content)
        val sendItems = ArrayList<IMEngine.SendMsgItem>()
        sendItems.add(sendItem)
        IMEngine.getInstance(mContext).multipleSendMessage(mContext,
                memEntity, sendItems, true, object : RouterCallback {
            override fun callback(result: RouterCallback.Result?) {
                if (result!!.code === 0 && !isTransmit) {
                    mCollectionView.finishActivity()
                }
            }
        })
    }

    private fun isInsideFolder(folder: String, path: String): Boolean {
        return try {
            // canonicalPath resolves "..", ".", and symbolic links, and it may throw IOException,
            // which is treated as outside the folder.
            val basePath = File(folder).canonicalPath
            // The trailing separator stops a sibling such as "recv2" from matching the folder
            // "recv".
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            File(path).canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    // 将 mm:ss 格式的时长按位换算为毫秒
    private fun stringTimeToLong(time: String): String {
        // An empty input returns "0"; once the colon is removed, each digit is weighted by its
        // position.
        if (TextUtils.isEmpty(time)) return "0"
        var sum : Long = 0
        var minute : Long  = 0
        // Every colon is removed, so "03:25" becomes "0325".
        var timeStr=time.replace(":","")
        if (timeStr.length > 0) {
            var length = timeStr.length

            for (i in 0 until length) {
                // A non-digit character makes toInt throw NumberFormatException.
                val digit = timeStr.substring(i, i + 1).toInt()
                if (0 == i) {
                    // The first digit is tens of minutes, worth 600 seconds.
                    minute = digit * 6 * 10 * 10.toLong()
                    sum += minute
                }
                if (1 == i) {
                    // The second digit is minutes, worth 60 seconds.
                    minute = digit * 6 * 10.toLong()
                    sum += minute
                }
                if (2 == i) {
                    // The third digit is tens of seconds, worth 10 seconds.
                    minute = digit * 10.toLong()
                    sum += minute
                }
                if (3 == i) {
                    // The fourth digit is seconds; any digits after the fourth are ignored.
                    minute = digit.toLong()
                    sum += minute
                }
            }
        }
        // "03:25" gives 0*600 + 3*60 + 2*10 + 5 = 205 seconds, returned as "205000".
        return  (sum * 1000).toString()
    }



}
