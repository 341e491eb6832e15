/*
 * Downloads a URL into the downFile directory under the given file name by filling in the hooks of
 * SingDownNetWorkTask: the package with remote and local paths, a listener for transfer events,
 * and the response body from the LogicEngine workspace controller. Each transfer event becomes a
 * DownLoadResultEntity in JSON sent to the page's callback.
 */
package com.selvono.access.js

import com.selvono.access.entity.DownLoadResult
import com.selvono.access.entity.DownLoadResultEntity
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.FileSubPackage
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener
import com.solsavan.networkutil.process.SingDownNetWorkTask
import cor.com.module.util.FilePathUtils
import cor.com.module.util.LogUtil
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

/**
 * 下载Task
 */
class DownloadTask(
        private val cn: CorNative,
        private val url: String,
        private val fileName: String,
        private val callBackHtml: String) : SingDownNetWorkTask() {

    override fun setFileSubPackage(): FileSubPackage {
        val fsp = FileSubPackage()
        fsp.netPath = url
        val baseDir = FilePathUtils.getSDIntance().mkdirsSubFile("/downFile")
        val filePath = String.format("%s%s%s", baseDir, "/", fileName)
        requireInsideDir(baseDir.toString(), filePath)
        fsp.localPath = filePath
        return fsp
    }

    /**
     * Both paths are made canonical before the prefix check, so a name like ../x.apk that resolves
     * outside downFile throws, while a.apk passes; the added separator also rejects a sibling
     * directory whose name merely starts with the base name.
     */
    private fun requireInsideDir(baseDir: String, filePath: String) {
        val base = File(baseDir).canonicalFile
        val target = File(filePath).canonicalFile
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
    }

    override fun setSingNetFileTransferListener(): SingNetFileTransferListener {
        return object : SingNetFileTransferListener {
            /**
             * Time of the last progress callback, kept per listener, so progress is sent at most
             * once every 500 ms.
             */
            var callTime:Long = 0

            override fun onFileTransferLoading(packages: FileSubPackage) {
                if (System.currentTimeMillis() - callTime < 500) return
                callTime = System.currentTimeMillis()
                // Progress is a whole percentage of pos over end; for example, pos 250 and end
                // 1000 give 25.
                val dri = DownLoadResult(2, (packages.pos * 100 / packages.end).toInt(), packages.end, packages.localPath)
                cn.callBackHtml(callBackHtml, cn.mGson.toJson(DownLoadResultEntity(true, "", dri)))
            }

            override fun onFileTransferSuccess(packages: FileSubPackage) {
                LogUtil.d("html 下载完成 》》》 " + packages.toString())
                val dri = DownLoadResult(0, 100, packages.end, packages.localPath)
                cn.callBackHtml(callBackHtml, cn.mGson.toJson(DownLoadResultEntity(true, "", dri)))

            }

            override fun onFileTransferFailed(packages: FileSubPackage) {
                LogUtil.d("html 下载失败 》》》 " + packages.toString())
                cn.callBackHtml(callBackHtml, cn.mGson.toJson(DownLoadResultEntity(false, "", DownLoadResult())))
            }
        }
    }

    /**
     * An IOException is printed and null is returned as the body.
     */
    override fun getNetResponseBody(): ResponseBody? {
        try {
            val instance = LogicEngine.getInstance()
            return instance.workspaceController.downloads(url)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
