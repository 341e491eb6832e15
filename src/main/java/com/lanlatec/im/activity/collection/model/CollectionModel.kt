/*
 * Fetches favourites through the IM controller and turns each server record into a Collection with
 * a resolved local path and a "0"/"1" downloaded state, then hands the list to the presenter
 * callback. It also starts sha-based downloads through the shared transfer control, downloads by
 * URL and opens the result, and forwards delete requests. A local path comes from the file-record
 * database when the recorded file still exists. Otherwise a target path is built under a
 * collection receive folder.
 */
package com.lanlatec.im.activity.collection.model

import android.content.Context
import android.text.TextUtils

import com.selvono.access.AccessInstance
import com.solsavan.database.XDbManager
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.DeleteCollectResult
import com.solsavan.entity.DeleteCollectionEntity
import com.solsavan.entity.FileSubPackage
import com.solsavan.entity.GetCollectionEntity
import com.solsavan.entity.GetCollectionResult
import com.solsavan.entity.GetDataList
import com.solsavan.entity.MemEntity
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener
import com.solsavan.networkutil.process.NetFileTransferControl
import com.solsavan.networkutil.process.SingDownNetWorkTask
import com.lanlatec.im.activity.collection.presenter.ICollectionPresenter
import com.lanlatec.im.engine.file.DoInitSubPackage
import com.lanlatec.im.engine.file.IMFileManager

import cor.com.module.util.FilePathUtils
import cor.com.module.util.StringUtil

import java.io.File

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionModel(val mContext: Context) : ICollectionModel {

    /**
     * onSuccess is called only for a successful HTTP response with a non-empty list. A null body
     * or an empty list gives onFail(""), and a non-2xx reply gives onFail with its status code,
     * for example "404".
     */
    override fun getCollectionList(getCollectionEntity: GetCollectionEntity, callback: ICollectionPresenter.LoadDataCallback) {
        LogicEngine.getInstance().getIMController().getForFavourites(getCollectionEntity, object : Callback<GetCollectionResult> {
            override fun onResponse(call: Call<GetCollectionResult>, response: Response<GetCollectionResult>) {
                if (response.isSuccessful) {

                    val result = response.body()

                    val collectionList = arrayListOf<Collection>()
                    val date: GetDataList?
                    date = result?.data
                    if (date?.list != null && date.list!!.isNotEmpty()) {

                        result!!.data!!.list!!.forEach { r ->

                            val sender = MemEntity(r.userId, r.userName)

                            //将unicode编码转成字符串
                            if (r.favoritesType == Collection.COLLECTION_TEXT) {
                                // Text content arrives unicode-escaped. If decoding throws, the
                                // original text is kept.
                                r.content.text = try {
                                    StringUtil.unicode2String(r.content.text)
                                } catch (e: Exception) {
                                    r.content.text
                                }
                            }

                            // l is the local path, left empty when the record has no sha. s is the
                            // state: "1" only when a file already exists at that path, otherwise
                            // "0".
                            var l = ""
                            var s = "0"
                            if (!TextUtils.isEmpty(r.content.sha)) {
                                l = getLocalPath(r.content.sha)
                                // With no usable database record, a path is built in the receive
                                // folder without checking for a file, so the state stays "0".
                                if (TextUtils.isEmpty(l)) {
                                    l = FilePathUtils.getSDIntance().mkdirsSubFile("/collectionRecvFile")
                                    l = localFileIn(l, r.content.fileName, r.content.sha).path
                                } else {
                                    val file = File(l)
                                    l = file.path
                                    if (file.exists()) {
                                        s = "1"
                                    }
                                }
                            }

                            // Each entry starts unchecked, with progress "0".
                            collectionList.add(Collection(r.favoritesId, r.updateDatetime,
                                    r.favoritesType, sender, r.source, false,  r.content, l, s, "0"))
                        }

                        callback.onSuccess(collectionList)
                    } else
                        callback.onFail("")

                } else {
                    callback.onFail(response.code().toString())
                }
            }

            override fun onFailure(call: Call<GetCollectionResult>, t: Throwable) {
                callback.onFail(t.message ?: "")
            }
        })
    }

    /**
     * 在目录下按文件名（仅取最后一段）生成文件
     */
    private fun localFileIn(dir: String, fileName: String?, fallback: String): File {
        // Taking File(...).name keeps only the last segment, so "a/b/c.png" becomes "c.png". An
        // empty name, ".", or ".." falls back to the sha.
        val name = File(fileName ?: "").name
        val useName = if (name.isEmpty() || name == "." || name == "..") fallback else name
        return File(dir, useName)
    }

    /**
     * 获取本地路径
     */
    private fun getLocalPath(sha: String): String {
        if (TextUtils.isEmpty(sha))
            return ""

        val recordBySha1 = XDbManager.getInstance(mContext).loadFileRecordBySha1(sha, 1)

        // A path is returned only when the record exists, its localPath is non-empty and that file
        // is on disk. Otherwise the result is "".
        if (recordBySha1 != null && !TextUtils.isEmpty(recordBySha1.localPath) && File(recordBySha1.localPath).exists()) {
            return recordBySha1.localPath
        }

        return ""
    }

    override fun isdownloading(type: String): Boolean {
        // Asks the shared transfer control whether a task keyed by this string is already queued.
        return NetFileTransferControl.getFileTransferControl().isContainsTask(type)
    }

    override fun downloadFile(downloadFile: DownloadFile) {
        val map = HashMap<String, String>()
        map["sha"] = downloadFile.sha

        // One task covers the whole file, from byte 0 to downloadFile.size, with the sha used as
        // both the net path and the sha.
        NetFileTransferControl.getFileTransferControl().onSingExecute(object : SingDownNetWorkTask() {
            override fun setFileSubPackage(): com.solsavan.entity.FileSubPackage = FileSubPackage().apply {
                start = 0L
                end = downloadFile.size
                pos = 0L
                localPath = downloadFile.savePath
                netPath = downloadFile.sha
                sha = downloadFile.sha
                // The substring starts at the last "/", so the slash is kept: "/sd/x/a.png" gives
                // "/a.png".
                name = downloadFile.savePath.substring(downloadFile.savePath.lastIndexOf("/"), downloadFile.savePath.length)
                parameter = map
                function = 1
                callBackType = "CollectionActivity"
                fileSubPackageId = downloadFile.id.toLong()
            }

            // The response body is fetched from the download path built from the sha.
            override fun getNetResponseBody(): ResponseBody =
                    LogicEngine.getInstance().fileTransController.downloads(LogicEngine.getMchlDownLoadPath(downloadFile.sha))

            // No listener is supplied, so this call reports no progress or completion back to the
            // caller.
            override fun setSingNetFileTransferListener(): SingNetFileTransferListener? = null
        })
    }

    override fun downloadFileByUrl(doInitSubPackage: DoInitSubPackage) {
        IMFileManager.getImFileManager(mContext)
                .singDownLoadFileByUrl(doInitSubPackage, object : SingNetFileTransferListener {
                    // Once the transfer finishes, the downloaded file is opened at once. Loading
                    // and failure events are ignored.
                    override fun onFileTransferSuccess(packages: com.solsavan.entity.FileSubPackage) {
                        val file = File(packages.localPath)
                        AccessInstance.getInstance(mContext).openFile(mContext, file)
                    }

                    override fun onFileTransferLoading(packages: com.solsavan.entity.FileSubPackage) {}

                    override fun onFileTransferFailed(packages: com.solsavan.entity.FileSubPackage) {}
                })
    }

    override fun deleteCollection(deleteCollectionEntity: DeleteCollectionEntity, callback: Callback<DeleteCollectResult>) {
        // Passes the request straight through, and the caller's callback receives the result.
        LogicEngine.getInstance().getIMController().deleteCollection(deleteCollectionEntity, callback)
    }
}
