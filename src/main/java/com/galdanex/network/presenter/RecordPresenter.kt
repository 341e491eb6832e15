/*
 * Uploads a recording file to the tour recording save endpoint along with its store, tour sign,
 * start date, channel and duration, and reports the outcome to the RecordContract view. uplpad
 * builds a SingUploadNetWorkTask and hands it to the shared NetFileTransferControl. The task
 * supplies the file package and a multipart body with the details as JSON, and it makes the
 * request through LogicEngine's workspace controller. The listener calls uploadSuccess or
 * uploadFail and ignores progress callbacks.
 */
package com.galdanex.network.presenter

import android.text.TextUtils
import com.google.gson.Gson
import com.solsavan.ConfigUtil
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.FileSubPackage
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener
import com.solsavan.networkutil.process.NetFileTransferControl
import com.solsavan.networkutil.process.SingUploadNetWorkTask
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.util.HashMap

class RecordPresenter(var mView:RecordContract.View) : RecordContract.Presenter {
    override fun uplpad(
        filePath: String,
        storeId: String,
        tourSignId: String,
        recordingStartDate: String,
        channelId: String,
        recordingDuration: String
    ) {
        // mapOf keeps insertion order, so Gson writes the keys in this order into the jsonparm
        // part.
        val map = mapOf<String, String>(
            "storeId" to storeId
            ,"tourSignId" to tourSignId
            ,"recordingStartDate" to recordingStartDate
            ,"channelId" to channelId
            ,"recordingDuration" to recordingDuration
        )
        // File.length() is 0 for a missing file, so the package then spans 0..0, and
        // setRequestBody later returns null for it.
        val file = File(filePath)

        NetFileTransferControl.getFileTransferControl().onSingExecute(object :SingUploadNetWorkTask(){
            override fun setFileSubPackage(): FileSubPackage {
                val fsp = FileSubPackage()
                // The package spans the whole file; for a 2048-byte file, start is 0, end is 2048
                // and pos is 0.
                fsp.start = 0
                fsp.end = file.length()
                fsp.pos = 0
                fsp.localPath = file.absolutePath
                fsp.name = file.name
                fsp.parameter = map
                fsp.netPath =  ConfigUtil.getMpmHost() + "/api/v1/tour/xm/obsandrecording/save"
                return fsp
            }

            override fun setSingNetFileTransferListener(): SingNetFileTransferListener {
                return object :SingNetFileTransferListener{
                    override fun onFileTransferSuccess(packages: FileSubPackage) {
                        mView.uploadSuccess("")
                    }

                    override fun onFileTransferFailed(packages: FileSubPackage) {
                        mView.uploadFail()
                    }

                    override fun onFileTransferLoading(packages: FileSubPackage) {

                    }

                }
            }



            override fun setRequestBody(): RequestBody? {
                // Works from the task's mFileSubPackage rather than the captured file; a null
                // package or a missing file produces no body.
                val fileSubPackage = mFileSubPackage ?: return null
                val parameter = fileSubPackage.parameter
                val localPath = fileSubPackage.localPath
                val file = File(localPath)
                if (!file.exists()) {
                    return null
                }
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                // The parameter map becomes one JSON string, such as {"storeId":"12",...}, sent as
                // the jsonparm form field beside the file part.
                val json = Gson().toJson(parameter)
                builder.addFormDataPart("jsonparm", json)
                val type = MediaType.parse("application/octet-stream")
                val requestBody = RequestBody.create(type, file)
                builder.addFormDataPart("file", fileSubPackage.name, requestBody)
                return builder.build()
            }

            override fun uploadFile(requestBody: RequestBody): String? {
                var uploadFile: String? = null
                // Without an engine or a workspace controller, no request is made and null is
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
                            // The gateway agent is sent as the X-Authorization header only when it
                            // is present and non-empty; otherwise the header map stays empty.
                            val gwAgent = LogicEngine.getInstance().engineParameter.gwAgent
                            map["X-Authorization"] = gwAgent
                        }
                        val netPath = mFileSubPackage.netPath
                        // The netPath selects the call: a path containing "mxm" goes through
                        // uploadFile, and any other path goes through uploadFileNoCookie.
                        uploadFile = if (netPath.contains("mxm")) {
                            LogicEngine.getInstance().workspaceController.uploadFile(
                                mFileSubPackage.netPath,
                                map,
                                requestBody
                            )
                        } else {
                            LogicEngine.getInstance().workspaceController
                                .uploadFileNoCookie(mFileSubPackage.netPath, map, requestBody)
                        }
                    } catch (e: IOException) {
                        // An IOException leaves the result null; other exceptions are not caught
                        // here.
                        uploadFile = null
                    }
                }
                return uploadFile
            }
        })
    }
}
