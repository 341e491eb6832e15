/*
 * Lists the actions the favourites screen can ask of its presenter, plus the callback through
 * which the model returns a loaded page or an error.
 */
package com.lanlatec.im.activity.collection.presenter

import com.solsavan.entity.MemEntity
import com.lanlatec.im.activity.collection.model.Collection

import java.util.ArrayList

interface ICollectionPresenter {

    fun getCollectionList(keyWord: String, isAdd: Boolean)

    fun clickImage (favourites: Collection)

    fun clickFile(favourites: Collection)

    fun clickLoction(favourites: Collection)

    fun clickText(favourites: Collection)

    fun clickLink(favourites: Collection)

    fun deleteListItem(favourites: Collection)

    fun onTransmitMessage(favourites: Collection)

    fun sendFavourites(favourites: Collection, memEntity: ArrayList<MemEntity>)


    /**
     * The model reports a loaded page through onSuccess and an error message through onFail.
     */
    interface LoadDataCallback{
        fun  onSuccess( list: ArrayList<Collection> )
        fun  onFail(error:String)
    }
}
