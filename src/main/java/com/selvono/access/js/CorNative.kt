package com.selvono.access.js

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Handler
import android.text.TextUtils
import android.text.InputType
import android.webkit.JavascriptInterface
import android.widget.EditText

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.access.AccessInstance
import com.selvono.access.control.FileControl
import com.selvono.access.entity.ChoiceFileResultEntity
import com.selvono.access.entity.FileResult
import com.selvono.access.entity.H5ResultEntity
import com.selvono.access.entity.ScreenShotResult
import com.selvono.access.entity.ScreenShotResultEntity
import com.selvono.access.entity.SelectUserResultEntity
import com.selvono.access.entity.UpLoadResult
import com.selvono.access.entity.UserResult
import com.selvono.access.entity.UpLoadResultEntity
import com.selvono.access.entity.WebViewHightEvent
import com.selvono.access.util.MediaRecordUtil
import com.selvono.access.util.PreferenceForJs
import com.selvono.js.BaseModule
import com.selvono.js.WebEngineCallBack
import com.solsavan.entity.FileSubPackage
import com.solsavan.entity.MemEntity
import cor.com.module.util.FilePathUtils
import cor.com.module.util.ImageUtil
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener
import com.solsavan.networkutil.process.NetFileTransferControl
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * The page's "corNative" module: knows the page's address and the parameters it was opened with.
 * Each call takes one JSON string; "__callback" names the page function that gets the answer.
 */
class CorNative(context: Context, handler: Handler, engineCallBack: WebEngineCallBack) : BaseModule() {

    val mGson = Gson()

    /** The address of the page. */
    var mAbsHtmlUrl: String? = null

    /** What the page was opened with (JSON). */
    var pageParams: String? = null

    init {
        mContext = context
        mHandler = handler
        mEngineCallBack = engineCallBack
    }

    /** Answers the parameters the page was opened with, "{}" when none. */
    @JavascriptInterface
    fun getPageParams(params: String?) {
        callBackHtml(getJSONObject(params).optString("__callback"), pageParams ?: "{}")
    }

    /** Stores {key, value} in the page's own preferences; answers {status}. */
    @JavascriptInterface
    fun setPrefData(params: String?) {
        val json = getJSONObject(params)
        val saved = PreferenceForJs.getInstance(mContext).setPrefData(json.optString("key"), json.optString("value"))
        callBackHtml(json.optString("__callback"), JSONObject().put("status", saved).toString())
    }

    /** Answers {status, data} with the value stored under key ("" when none). */
    @JavascriptInterface
    fun getPrefData(params: String?) {
        val json = getJSONObject(params)
        val value = PreferenceForJs.getInstance(mContext).getPrefData(json.optString("key"))
        callBackHtml(json.optString("__callback"), JSONObject().put("status", true).put("data", value).toString())
    }

    @JavascriptInterface
    fun removePrefData(params: String?) {
        val json = getJSONObject(params)
        PreferenceForJs.getInstance(mContext).removePrefData(json.optString("key"))
        callBackHtml(json.optString("__callback"), JSONObject().put("status", true).toString())
    }

    /** The page's content height {height}, for the native screen that embeds it. */
    @JavascriptInterface
    fun setWebViewHeight(params: String?) {
        EventBus.getDefault().post(WebViewHightEvent(getJSONObject(params).optInt("height")))
    }

    /** The light apps installed on this device, through the workspace module. */
    @JavascriptInterface
    fun getLocalLightApp(params: String?) {
        runOnUiThread(LocalLightAppTask(this, params ?: ""))
    }

    @JavascriptInterface
    fun refreshWorkspace(params: String?) {
        runOnUiThread(CorNativeRefreshWorkspaceTask(this, getJSONObject(params).optString("__callback")))
    }

    /** Shares a light app's page {key, content, url, type} with IM users the user picks. */
    @JavascriptInterface
    fun share(params: String?) {
        runOnUiThread(CorNativeShareTask(this, params ?: ""))
    }

    /** Plays the recording at path; answers when it has played to the end. */
    @JavascriptInterface
    fun playRecord(params: String?) {
        runOnUiThread(CorNativePlayRecordTask(this, params ?: ""))
    }

    /** Asks, then downloads and installs the APK at path (size in bytes). */
    @JavascriptInterface
    fun installApp(params: String?) {
        val json = getJSONObject(params)
        runOnUiThread(CorNativeInstallAppTask(this, json.optString("size", "0"), json.optString("path")))
    }

    /** Records in a dialog; answers {status, data:{path, duration}} when saved. */
    @JavascriptInterface
    fun goRecord(params: String?) {
        val callback = CorNativeStartRecordCallback(this, getJSONObject(params).optString("__callback"))
        runOnUiThread(Runnable { AccessInstance.getInstance(mContext).goRecord(callback) })
    }

    /** Records without a screen for timeLimit seconds or until stopRecord; answers {status, data:{path, duration}}. */
    @JavascriptInterface
    fun startRecord(params: String?) {
        runOnUiThread(CorNativeStartRecordRunnable(this, params ?: ""))
    }

    @JavascriptInterface
    fun stopRecord(params: String?) {
        runOnUiThread(Runnable { MediaRecordUtil.getIntance(mContext).stop() })
    }

    /**
     * Captures the screen showing the page and lets the user confirm it; answers
     * {status, errorMsg, data:{imgPath}}.
     */
    @JavascriptInterface
    fun screenShot(params: String?) {
        val callback = getJSONObject(params).optString("__callback")
        runOnUiThread(Runnable {
            val view = (mContext as Activity).window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val path = FilePathUtils.getSDIntance().mkdirsSubFile("/temp") + "/" + System.currentTimeMillis() + ".png"
            ImageUtil.saveBitmap(bitmap, 100, path)
            AccessInstance.getInstance(mContext).goScreenShot(path, object : AccessInstance.AccessCallBack {
                override fun success(result: String) {
                    callBackHtml(callback, mGson.toJson(ScreenShotResultEntity(true, "", ScreenShotResult(result))))
                }

                override fun error(msg: String) {
                    callBackHtml(callback, mGson.toJson(ScreenShotResultEntity(false, msg, ScreenShotResult())))
                }
            })
        })
    }

    /**
     * Picks contacts through the address book {minCount, maxCount}; answers
     * {status, errorMsg, data:[{userId, loginName, userName, email, icon, ploneNume, organization}]}.
     */
    @JavascriptInterface
    fun selectUser(params: String?) {
        val json = getJSONObject(params)
        val callback = json.optString("__callback")
        val uri = CorUri("CorComponentContact://method/startAddressBook?minCount=" + json.optInt("minCount", 1) +
                "&maxCount=" + json.optInt("maxCount", -1) + "&excludeUsers=[]&initUsers=[]")
        runOnUiThread(Runnable {
            CorRouter.getCorRouter().getmClient().invoke(mContext, uri, RouterCallback { result ->
                val users = arrayListOf<UserResult>()
                if (result.code == 0 && !TextUtils.isEmpty(result.data)) {
                    val mems: List<MemEntity> = mGson.fromJson(result.data, object : TypeToken<List<MemEntity>>() {}.type)
                    mems.forEach { users.add(UserResult(it.userId ?: "", it.loginName, it.userName ?: "", it.email, it.imgUrl, it.ploneNume, it.organization)) }
                }
                callBackHtml(callback, mGson.toJson(SelectUserResultEntity(users.isNotEmpty(), if (users.isEmpty()) result.msg ?: "" else "", users)))
            })
        })
    }

    /** Picks up to maxSize files; answers {status, errorMsg, data:{filePaths}}, each path URL-encoded. */
    @JavascriptInterface
    fun choiceFile(params: String?) {
        val json = getJSONObject(params)
        val callback = json.optString("__callback")
        runOnUiThread(Runnable {
            AccessInstance.getInstance(mContext).goChoiceFile(json.optInt("maxSize", 1), object : AccessInstance.ChoiceFileCallBack {
                override fun success(paths: ArrayList<String>) {
                    callBackHtml(callback, mGson.toJson(ChoiceFileResultEntity(true, "", FileResult(paths))))
                }

                override fun error(msg: String) {
                    callBackHtml(callback, mGson.toJson(ChoiceFileResultEntity(false, msg, FileResult(listOf()))))
                }
            })
        })
    }

    /**
     * Opens a file {path, type: WEBSITE/IMAGE/OFFICE/AUDIO/VEDIO, suffix}: pages in the app's
     * browser, images in the preview, other files in the app the system picks.
     */
    @JavascriptInterface
    fun openFile(params: String?) {
        runOnUiThread(Runnable { FileControl().openFile(mContext, params ?: "") })
    }

    /** Takes a photo; answers {status, data:{path|base64}} sized imgWidth x imgHeight. */
    @JavascriptInterface
    fun goCamera(params: String?) {
        val json = getJSONObject(params)
        val callback = CorNativeGoCameraCallback(this, json.optInt("imgWidth", 720), json.optInt("imgHeight", 1280),
                json.optString("__callback"), json.optString("destinationType", "path"), json.optInt("imgQuality", 80))
        runOnUiThread(Runnable { AccessInstance.getInstance(mContext).goPicture(callback) })
    }

    /** Picks up to maxNumber images from the album; answers {status, data:[{path|base64}]}. */
    @JavascriptInterface
    fun selectPhoto(params: String?) {
        val json = getJSONObject(params)
        val maxNumber = json.optInt("maxNumber", 1)
        val callback = AlbumCallBack(this, maxNumber, json.optInt("imgWidth", 720), json.optInt("imgHeight", 1280),
                json.optString("__callback"), json.optString("destinationType", "path"), json.optInt("imgQuality", 80))
        runOnUiThread(Runnable { AccessInstance.getInstance(mContext).startChooseImage(maxNumber, callback) })
    }

    /** Downloads url into the download folder as fileName; answers progress, then the saved path. */
    @JavascriptInterface
    fun downloadFile(params: String?) {
        val json = getJSONObject(params)
        NetFileTransferControl.getFileTransferControl().onSingExecute(
                DownloadTask(this, json.optString("url"), json.optString("fileName"), json.optString("__callback")))
    }

    /**
     * Uploads the local file at path to url as the form field name (default "file"), with the
     * text fields of params and the headers of header; answers {status, data:{reqCode, progress, file}}.
     */
    @JavascriptInterface
    fun uploadFile(params: String?) {
        val json = getJSONObject(params)
        val callback = json.optString("__callback")
        val path = json.optString("path")
        val task = CorNativeUploadTask(path, File(path).name, toMap(json.optJSONObject("params")),
                json.optString("url"), json.optString("name", "file"), toMap(json.optJSONObject("header")),
                object : SingNetFileTransferListener {
                    override fun onFileTransferLoading(packages: FileSubPackage) {
                        val progress = if (packages.end > 0) (packages.pos * 100 / packages.end).toInt() else 0
                        callBackHtml(callback, mGson.toJson(UpLoadResultEntity(true, "", UpLoadResult(2, progress))))
                    }

                    override fun onFileTransferSuccess(packages: FileSubPackage) {
                        val file = getJSONObject(packages.netResult)
                        callBackHtml(callback, mGson.toJson(UpLoadResultEntity(true, "", UpLoadResult(0, 100, file))))
                    }

                    override fun onFileTransferFailed(packages: FileSubPackage) {
                        callBackHtml(callback, mGson.toJson(UpLoadResultEntity(false, "", UpLoadResult())))
                    }
                })
        runOnUiThread(Runnable {
            getAlertDialog("Upload file", File(path).name + "\n" + json.optString("url"), JSONArray().put("Cancel").put("Upload"),
                    OnItemClickListener { _, position ->
                        if (position == 1) NetFileTransferControl.getFileTransferControl().onSingExecute(task)
                        else callBackHtml(callback, mGson.toJson(UpLoadResultEntity(false, "", UpLoadResult())))
                    }).show()
        })
    }

    /** An action sheet {title, warning, cancelTitle, buttons}; answers {buttonIndex} (-1: cancel). */
    @JavascriptInterface
    fun actionSheet(params: String?) {
        val json = getJSONObject(params)
        runOnUiThread(ActionSheetTask(this, json.optString("title"), json.optString("warning"),
                json.optString("cancelTitle"), json.optJSONArray("buttons") ?: JSONArray(), json.optString("__callback")))
    }

    /** An input dialog {textType, text, title, msg, buttons}; answers {buttonIndex, text}. */
    @JavascriptInterface
    fun prompt(params: String?) {
        val json = getJSONObject(params)
        runOnUiThread(CorNativePromptTask(this, json.optString("textType"), json.optString("text"), json.optString("title"),
                json.optString("msg"), json.optJSONArray("buttons") ?: JSONArray(), json.optString("__callback")))
    }

    fun getActionSheet(title: String, warning: String, cancelTitle: String, buttons: JSONArray, listener: OnItemClickListener): AlertView {
        return AlertView(title, warning, cancelTitle, null, toArray(buttons), mContext, AlertView.Style.ActionSheet, listener)
    }

    fun getAlertDialog(title: String, msg: String, buttons: JSONArray, listener: OnItemClickListener): AlertView {
        return AlertView(title, msg, null, null, toArray(buttons), mContext, AlertView.Style.Alert, listener)
    }

    fun getEditText(inputType: Int, text: String): EditText {
        val editText = EditText(mContext)
        editText.inputType = inputType
        editText.setText(text)
        return editText
    }

    /** "number", "password" or plain text. */
    fun getInputType(textType: String): Int {
        return when (textType) {
            "number" -> InputType.TYPE_CLASS_NUMBER
            "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    private fun toArray(buttons: JSONArray): Array<String> = Array(buttons.length()) { buttons.optString(it) }

    /** The page's JSON parameters; an empty object when they are not JSON. */
    fun getJSONObject(params: String?): JSONObject {
        return try {
            JSONObject(params ?: "")
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    fun isWifi(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.type == ConnectivityManager.TYPE_WIFI
    }

    private fun toMap(json: JSONObject?): Map<String, String> {
        val map = HashMap<String, String>()
        json?.keys()?.forEach { map[it] = json.optString(it) }
        return map
    }
}
