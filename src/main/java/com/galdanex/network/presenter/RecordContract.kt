/*
 * Pairs an upload-result view with a presenter that uploads a recording file and its details.
 */
package com.galdanex.network.presenter

interface RecordContract {

    interface View {

        fun uploadSuccess(netUrl:String)

        fun uploadFail()
    }

    interface Presenter{
        fun uplpad(filePath:String,storeId:String,tourSignId:String,recordingStartDate:String,channelId:String,recordingDuration:String)
    }

}
