/*
 * Uploads one file to either the common upload endpoint or the video upload endpoint, then reports
 * the returned URL or a failure to a VideoFunc.UploadCallback. upload builds a
 * SingUploadNetWorkTask for the shared NetFileTransferControl. The task describes the whole file,
 * wraps it as a single multipart file part, and sends it through LogicEngine's workspace
 * controller without cookies. If the reply has a true status and a detail object, the detail's url
 * goes to onSuccess; other replies and transfer failures call onFail.
 */
package com.galdanex.network.presenter

import android.util.Log
import android.text.TextUtils
import com.galdanex.access.js.VideoFunc
import com.solsavan.ConfigUtil
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.FileSubPackage
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener
import com.solsavan.networkutil.process.NetFileTransferControl
import com.solsavan.networkutil.process.SingUploadNetWorkTask
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.HashMap

class UploadOBSHelper(val uploadCallback : VideoFunc.UploadCallback) {

    /**
     * 上传文件
     * @param type 1 使用通用上传地址，其他值使用视频上传地址
     */
    fun upload(type:Int, filePath: String) {
        val file = File(filePath)

        NetFileTransferControl.getFileTransferControl().onSingExecute(object : SingUploadNetWorkTask() {
            override fun setFileSubPackage(): FileSubPackage {
                val fsp = FileSubPackage()
                fsp.start = 0
                // end is the file's length, which is 0 for a missing file; in that case
                // setRequestBody returns null.
                fsp.end = file.length()
                fsp.pos = 0
                fsp.localPath = file.absolutePath
                fsp.name = file.name
                if (type == 1) {
                    fsp.netPath = ConfigUtil.getMpmHost() + "/api/v1/obs/common/uploadFile" //通用上传地址
                } else {
                    fsp.netPath = ConfigUtil.getMpmHost() + "/api/v1/install/picture/uploadFileVideo" //视频上传地址
                }
                return fsp
            }

            override fun setSingNetFileTransferListener(): SingNetFileTransferListener {
                return object : SingNetFileTransferListener {
                    override fun onFileTransferSuccess(packages: FileSubPackage) {
                        val netResult = packages.netResult
                        Log.e("UploadOBSHelper", netResult)
                        try {
                            // A reply that is not valid JSON throws here, and the catch below
                            // reports it as onFail.
                            val jsonObject = JSONObject(netResult)
                            if (jsonObject.optBoolean("status")) {
                                // Without a detail object this is null, so the next call throws
                                // and the catch reports onFail. If url is absent, optString yields
                                // an empty string, which is still passed to onSuccess.
                                val optJSONObject = jsonObject.optJSONObject("detail")
                                uploadCallback.onSuccess(optJSONObject.optString("url"))
                            } else {
                                uploadCallback.onFail()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            uploadCallback.onFail()
                        }
                    }

                    override fun onFileTransferFailed(packages: FileSubPackage) {
                        Log.e("UploadOBSHelper", packages.netResult)
                        uploadCallback.onFail()
                    }

                    override fun onFileTransferLoading(packages: FileSubPackage) {

                    }

                }
            }

            override fun setRequestBody(): RequestBody? {
                // Uses the task's mFileSubPackage; a null package or a missing local file gives a
                // null body. Only the file part is sent, with no jsonparm field.
                val fileSubPackage = mFileSubPackage ?: return null
                val localPath = fileSubPackage.localPath
                val file = File(localPath)
                if (!file.exists()) {
                    return null
                }
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                val type = MediaType.parse("application/octet-stream")
                val requestBody = RequestBody.create(type, file)
                builder.addFormDataPart("file", fileSubPackage.name, requestBody)
                return builder.build()
            }

            override fun uploadFile(requestBody: RequestBody): String? {
                var strResult: String? = null
                // Without an engine or a workspace controller, nothing is sent and null is
                // returned.
                if (LogicEngine.getInstance() != null && LogicEngine.getInstance().workspaceController != null) {
                    try {
                        val map = HashMap<String, String>()
                        if (LogicEngine.getInstance() != null && LogicEngine.getInstance()
                                .engineParameter != null
                            && !TextUtils.isEmpty(
                                LogicEngine.getInstance().engineParameter.gwAgent
                            )
                        ) {
                            val gwAgent = LogicEngine.getInstance().engineParameter.gwAgent
                            // This header is added only when the engine has a non-empty gwAgent.
                            map["X-Authorization"] = gwAgent
                        }
                        // The call is always uploadFileNoCookie, whatever the netPath contains.
                        strResult = LogicEngine.getInstance().workspaceController
                            .uploadFileNoCookie(mFileSubPackage.netPath, map, requestBody)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // On IOException, the exception's message, rather than null, becomes the
                        // task's result.
                        strResult = e.message
                    }
                }
                return strResult
            }
        })
    }
}
