/*
 * Declares the callbacks a collection list screen offers its presenter: paged loading results and
 * failures, pull-to-refresh data, toasts, message and progress dialogs, opening a web page and
 * closing.
 */
package com.lanlatec.im.activity.collection.view

import android.content.Intent

import com.lanlatec.im.activity.collection.model.Collection

interface ICollectionVIew {
    //加载更多数据
    fun loadMore(list: List<Collection>, isEnd: Boolean, isAdd: Boolean)

    //加载更多数据失败
    fun loadMoreFail()

    //加载没有数据更多数据
    fun loadNoDataDialog()

    //下拉刷新数据
    fun onRefresh(dataList: ArrayList<Collection>)

    //显示提示Toast
    fun showToast(message: String)

    fun showDialog(message: String)

    fun showProgressDialog()

    fun dismissProgressDialog()

    //打开Web界面
    fun startWebActivity(intent: Intent)

    fun finishActivity()

}
