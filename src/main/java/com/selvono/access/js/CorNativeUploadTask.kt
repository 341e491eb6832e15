/*
 * Supplies the pieces of an upload task: the file package, the multipart request body, the upload
 * call and the progress listener. The paths and maps given to the constructor fill a
 * FileSubPackage covering the whole file. The body is then built from the inherited
 * mFileSubPackage, and uploadFile posts it through LogicEngine's workspace controller. Each step
 * returns null when it cannot proceed.
 */
package com.selvono.access.js

import com.solsavan.engine.LogicEngine
import com.solsavan.entity.FileSubPackage
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener
import com.solsavan.networkutil.process.SingUploadNetWorkTask

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CorNativeUploadTask : SingUploadNetWorkTask {

    private var localPath: String
    private var name: String
    private var parameterMap: Map<String, String>
    private var url: String
    private var contentName: String
    private var headerMap: Map<String, String>
    private var listener: SingNetFileTransferListener

    /**
     * Internal, so the task can be built only within this module.
     */
    internal constructor(localPath: String, name: String,
                parameterMap: Map<String, String>,
                url: String, contentName: String,
                headerMap: Map<String, String>, listener: SingNetFileTransferListener) {
        this.localPath = localPath
        this.name = name
        this.parameterMap = parameterMap
        this.url = url
        this.contentName = contentName
        this.headerMap = headerMap
        this.listener = listener
    }

    override fun setFileSubPackage(): FileSubPackage? {
        val subPackage = FileSubPackage()
        val file: File = File(localPath)
        subPackage.start = 0
        // The range spans the whole file; File.length() gives 0 for a missing file.
        subPackage.end = file.length()
        subPackage.pos = 0
        subPackage.localPath = localPath
        subPackage.name = name
        subPackage.parameter = parameterMap
        subPackage.netPath = url
        return subPackage

    }

    override fun setRequestBody(): RequestBody? {
        // Returns null if mFileSubPackage is unset or its file no longer exists, and uploadFile
        // then returns null too.
        var subPackage: FileSubPackage = mFileSubPackage ?: return null
        val parameterMap: Map<String, String>? = subPackage.parameter
        val localPath: String? = subPackage.localPath
        var file: File = File(localPath)
        if (!file.exists()) {
            return null
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // Form fields go in before the file part; a null or empty map adds none.
        if (parameterMap?.isEmpty() == false) {
            for ((key, value) in parameterMap!!) {
                builder.addFormDataPart(key, value)
            }
        }
        // The file goes under contentName, with the package name as its filename and a generic
        // binary type.
        builder.addFormDataPart(contentName, subPackage.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        return builder.build()

    }

    /**
     * Only IOException is caught, printed and turned into a null result; other exceptions
     * propagate.
     */
    override fun uploadFile(requestBody: RequestBody?): String? {
        if (requestBody == null) {
            return null
        }
        var ret: String? = null
        try {
            val instance: LogicEngine = LogicEngine.getInstance()
            // Uses the constructor's url and headerMap, not the package's netPath.
            ret = instance.getWorkspaceController().uploadFile(url, headerMap, requestBody)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ret
    }

    override fun setSingNetFileTransferListener(): SingNetFileTransferListener? {
        return listener
    }


}
