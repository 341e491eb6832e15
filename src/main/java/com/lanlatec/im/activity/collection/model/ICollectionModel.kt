/*
 * Declares the operations a collection model supplies: loading a collection list, with results
 * reported through the presenter's LoadDataCallback; deleting collected items through a Retrofit
 * Callback; and starting downloads.
 */
package com.lanlatec.im.activity.collection.model

import com.solsavan.entity.DeleteCollectResult
import com.solsavan.entity.DeleteCollectionEntity
import com.solsavan.entity.GetCollectionEntity
import com.lanlatec.im.activity.collection.presenter.ICollectionPresenter
import com.lanlatec.im.engine.file.DoInitSubPackage
import retrofit2.Callback

interface ICollectionModel {
    fun getCollectionList(getCollectionEntity: GetCollectionEntity, callback: ICollectionPresenter.LoadDataCallback)

    /**
     * Results arrive asynchronously through Retrofit's Callback, as onResponse or onFailure.
     */
    fun deleteCollection(deleteCollectionEntity: DeleteCollectionEntity, callback: Callback<DeleteCollectResult>)

    /**
     * Takes a DownloadFile record, whereas downloadFileByUrl takes a DoInitSubPackage.
     */
    fun downloadFile(downloadFile: DownloadFile)

    /**
     * 检查文件是否下载中
     *
     * @return 是否下载中
     */
    fun isdownloading(type: String): Boolean

    /**
     * 下载
     *
     * @param downloadFile 下载文件
     */
    fun downloadFileByUrl(downloadFile: DoInitSubPackage)
}
