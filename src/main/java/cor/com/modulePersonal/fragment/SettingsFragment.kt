/*
 * Drives a settings screen with two tabs, one for app settings and one for about-us, and sends
 * each row tap to a dialog, a router call or a server request. onViewCreated must run first: it
 * sets mContext and user, hides the phone and password rows when LogicEngine reports isCalnelor,
 * registers the click listener, fills the version and cache labels and starts loading the
 * message-notification switch. That switch's state is kept on the server through LogicEngine
 * clients, with a per-user SharedPrefsHelper value as the local fallback. Async callbacks look the
 * view up again, so they can do nothing once it is gone.
 */
package cor.com.modulePersonal.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.access.util.Util
import com.selvono.xsimple.BottomNormalDialog
import com.google.gson.Gson
import com.solsavan.ConfigUtil
import com.solsavan.Constants
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.ChangeDisturbStateParam
import com.solsavan.entity.ChangeDisturbStateResult
import com.solsavan.entity.DisturbStateEntity
import com.solsavan.entity.MxmCheckVersionResult
import com.solsavan.entity.MxmShareCodeResult
import com.solsavan.entity.RequestDisturbStateParam
import com.solsavan.networkutil.UpdateManager

import cor.com.module.events.UpdateLanguageEvent
import cor.com.module.ui.fragment.BaseFragment
import cor.com.module.util.LanguageUtil
import cor.com.module.util.PhoneUtil
import cor.com.module.util.SharedPrefsHelper
import cor.com.module.util.SnackbarUtils
import cor.com.module.widget.MySwitchButton
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import cor.com.modulePersonal.R
import cor.com.modulePersonal.adapter.LanguageAdapter
import cor.com.modulePersonal.entity.LanguageBean
import xsimple.moduleExpression.utils.DataCleanManager

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @description 设置
 *
 */
class SettingsFragment : BaseFragment(), View.OnClickListener{
    override fun setLayoutId(): Int {
        return R.layout.fragment_settings
    }

    /**
     * Left empty; all view wiring happens in onViewCreated, which runs after the view exists.
     */
    override fun initView(view: View) {

    }

    /**
     * Assigned in onViewCreated; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Current user from LogicEngine, first read in onViewCreated and read again in changePhone.
     * Its id builds the do-not-disturb request key and the local preference key.
     */
    lateinit var user: Member
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment is not attached, so everything below assumes a live host context.
        mContext = context!!
        user = LogicEngine.getInstance()!!.user
        //设置手机号
        if (LogicEngine.getInstance()!!.isCalnelor) {
            // Only hides these two rows; their click listeners are still registered below, so a
            // hidden row simply cannot be tapped.
            requireView().findViewById<LinearLayout>(R.id.lySettingsPhone).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lySettingsPwd).visibility = View.GONE
        }

        //tab切换
        requireView().findViewById<TextView>(R.id.tabAPPSettings).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tabAbountUs).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lySettingsAccount).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lySettingsSecurity).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lySettingsLanguage).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lySettingsPhone).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lySettingsPwd).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lySettingsMsg).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lySettingsExit).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lyCheckVersion).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lyClearCache).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lyShare).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lyFeedback).setOnClickListener(this)
        // Label is "V" followed by the version name, e.g. "V1.2.0" for version name "1.2.0".
        requireView().findViewById<TextView>(R.id.tvVersion).text = "V" + PhoneUtil.getAppVersionName(getContext())
        // Fills the cache size label once at start; clearCache calls it again after deleting.
        setCacheSize()

        requireView().findViewById<MySwitchButton>(R.id.msgSwitch)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: CompoundButton,
                    isChecked: Boolean
                ) {
                    // Both branches pass isChecked for all three flags. Checking the switch sends
                    // status, voice and vibrate all true and sets both Constants flags below to
                    // false; unchecking does the reverse.
                    if (isChecked) {
                        setVoice(isChecked, isChecked, isChecked)
                    } else {
                        setVoice(isChecked, isChecked, isChecked)
                    }
                    Constants.isOpenVoice = !isChecked
                    Constants.isOpenVibrate = !isChecked
                }
            })
        // Loaded after the listener is attached, so the result is applied with setCheckedNoEvent
        // rather than setChecked.
        getNewMsgNotify()
    }

    /**
     * Each branch looks the view up again by id and compares it with the tapped one. The first
     * match in this order wins, and a view with no branch here does nothing.
     */
    override fun onClick(v: View) {
        if (v == requireView().findViewById<TextView>(R.id.tabAPPSettings)) {
            switchTab(1)
        } else if (v == requireView().findViewById<TextView>(R.id.tabAbountUs)) {
            switchTab(2)
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lySettingsAccount)) {
            setAccountManager()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lySettingsLanguage)) {
            setLanguage()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lySettingsSecurity)) {
            setAccountSecurity()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lySettingsPhone)) {
            changePhone()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lySettingsPwd)) {
            val corUri: CorUri = CorUri("CalnelorComponentTelMSY://activity/startChangePwdActivity")
            // Only a result code of 1 is logged; every other code is ignored.
            CorRouter.getCorRouter().getmClient().invoke(
                context,
                corUri,
                object : RouterCallback {
                    override fun callback(result: RouterCallback.Result) {
                        if (result.code == 1) {
                            Log.e("ERROR", "error: " + result.msg)
                        }
                    }
                }
            )
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lyCheckVersion)) {
            checkVersion()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lyClearCache)) {
            clearCache()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lyFeedback)) {
            txTuCao()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lyShare)) {
            getShareCodeUrl()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.lySettingsExit)) {
            exit()
        }
    }

    /**
     * 切换tab
     */
    private fun switchTab(index: Int) {
        // Index 1 selects the app-settings tab; any other value, not just 2, selects about-us. The
        // selected tab gets full blue text and border, the other gets the 38 variants, and only
        // the matching content container stays visible.
        if (index == 1) {
            requireView().findViewById<TextView>(R.id.tabAPPSettings).setTextColor(ContextCompat.getColor(mContext,
                R.color.color_blue
            ))
            requireView().findViewById<TextView>(R.id.tabAPPSettings)
                .setBackgroundResource(R.drawable.shape_radius_16_side_blue)
            requireView().findViewById<TextView>(R.id.tabAbountUs).setTextColor(ContextCompat.getColor(mContext,
                R.color.color_blue_38
            ))
            requireView().findViewById<TextView>(R.id.tabAbountUs)
                .setBackgroundResource(R.drawable.shape_radius_16_side_blue_38)
            requireView().findViewById<ScrollView>(R.id.lyAPPSettings).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lyAboutUs).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tabAbountUs).setTextColor(ContextCompat.getColor(mContext,
                R.color.color_blue
            ))
            requireView().findViewById<TextView>(R.id.tabAbountUs)
                .setBackgroundResource(R.drawable.shape_radius_16_side_blue)
            requireView().findViewById<TextView>(R.id.tabAPPSettings).setTextColor(ContextCompat.getColor(mContext,
                R.color.color_blue_38
            ))
            requireView().findViewById<TextView>(R.id.tabAPPSettings)
                .setBackgroundResource(R.drawable.shape_radius_16_side_blue_38)
            requireView().findViewById<ScrollView>(R.id.lyAPPSettings).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.lyAboutUs).visibility = View.VISIBLE
        }
    }

    /**
     * Asks the server for the notification state with type 1 and the user id as key. Four outcomes
     * fall back to the locally saved value: an HTTP error, a null body or a code other than 0,
     * null data, and a network failure. Otherwise the switch takes data.nonDisturbStatus.
     */
    private fun getNewMsgNotify() {
        val param = RequestDisturbStateParam()
        param.setNonDisturbType(1)
        param.setNonDisturbKey(user.id)
        LogicEngine.getInstance()!!.mchlClient.getDisturbState(param).enqueue(object : Callback<DisturbStateEntity> {
            override fun onResponse(
                call: Call<DisturbStateEntity>,
                response: Response<DisturbStateEntity>
            ) {
                if (!response.isSuccessful) {
                    setNewMsgNotifySwitch()
                    return
                }
                val resultEntity = response.body()
                if (resultEntity == null || resultEntity.code != 0) {
                    setNewMsgNotifySwitch()
                    return
                }
                val data = resultEntity.data
                if (data == null) {
                    setNewMsgNotifySwitch()
                    return
                }
                // The response may arrive after the view is destroyed; view is then null and
                // nothing is updated.
                val msgSwitch = view?.findViewById<MySwitchButton>(R.id.msgSwitch)
                // A null nonDisturbStatus is shown as unchecked.
                if (msgSwitch != null) msgSwitch.setCheckedNoEvent(
                    if (data.nonDisturbStatus != null) data.nonDisturbStatus else false
                )
            }

            override fun onFailure(call: Call<DisturbStateEntity>, t: Throwable) {
                setNewMsgNotifySwitch()
            }
        })
    }


    /**
     * Reads the flag saved by setVoice under the user id followed by "msg_sound_notify". If no
     * value was ever saved it defaults to false, so the switch is shown unchecked.
     */
    private fun setNewMsgNotifySwitch() {
        val isNotify = SharedPrefsHelper.get(
                user.id + "msg_sound_notify",
                false
        )
        val msgSwitch = view?.findViewById<MySwitchButton>(R.id.msgSwitch)
        msgSwitch?.setCheckedNoEvent(isNotify)
    }

    /**
     * Sends the three flags to the IM controller. The local preference is written only when the
     * HTTP call succeeds and the body code equals the string "0". A failure reverts the switch and
     * shows an error snackbar.
     */
    private fun setVoice(
        isAllDisturb: Boolean,
        nonDisturbVoice: Boolean,
        nonDisturbVibrate: Boolean,
    ) {
        val param: ChangeDisturbStateParam = ChangeDisturbStateParam()
        // Type 1 and the current user's id as key, the same as the query in getNewMsgNotify.
        param.setNonDisturbType(1)
        param.setNonDisturbKey(user.id)
        param.setNonDisturbVoice(nonDisturbVoice)
        param.setNonDisturbVibrate(nonDisturbVibrate)
        param.setNonDisturbStatus(isAllDisturb)

        LogicEngine.getInstance()!!.getIMController().changeDisturbState(param, object : Callback<ChangeDisturbStateResult> {
            override fun onResponse(
                call: Call<ChangeDisturbStateResult>,
                response: Response<ChangeDisturbStateResult>
            ) {
                if (response.isSuccessful) {
                    val result: ChangeDisturbStateResult? = response.body()
                    if (TextUtils.equals("0", result?.code)) {
                        // Stores nonDisturbVibrate as the fallback value. The switch listener
                        // always passes the same value for all three flags, so this equals the
                        // switch state.
                        SharedPrefsHelper.put(user.id + "msg_sound_notify",
                            nonDisturbVibrate
                        )
                    }
                }
            }

            override fun onFailure(call: Call<ChangeDisturbStateResult>, t: Throwable) {
                // If the view is gone, the callback returns quietly.
                val msgSwitch = view?.findViewById<MySwitchButton>(R.id.msgSwitch) ?: return
                // Flips the switch back to the state before the tap, since the server did not take
                // the change.
                msgSwitch.setCheckedNoEvent(!msgSwitch.isChecked())

                SnackbarUtils.showTSnackbarContainStatusbar(
                    mContext,
                    requireView().findViewById(R.id.viewHook),
                    getString(R.string.center_settings_fail),
                    null
                )
            }
        })
    }

    /**
     * The result code chooses the outcome: 1 shows the returned message and 2 shows a fixed
     * string. Any other code parses result.data as MxmCheckVersionResult JSON and offers the
     * update in a bottom dialog.
     */
    private fun checkVersion() {
        LogicEngine.getInstance()!!.systemController.checkUpdate(getContext(), true, object : RouterCallback {
            override fun callback(result: RouterCallback.Result) {
                // Looked up once, so a callback that arrives after the view is destroyed shows
                // nothing and skips the dialog.
                val hook = view?.findViewById<View>(R.id.viewHook) ?: return
                when (result.code) {
                    1 -> SnackbarUtils.showTSnackbarContainStatusbar(mContext, hook, result.msg, null)
                    2 -> SnackbarUtils.showTSnackbarContainStatusbar(mContext, hook, getString(R.string.business_the_new_version), null)
                    else -> {
                        val checkVersionResult: MxmCheckVersionResult = Gson().fromJson(result.data, MxmCheckVersionResult::class.java)
                        // This local view shadows the fragment's view property for the rest of the
                        // branch, so the lookups below search the inflated update layout.
                        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_update, null)
                        val tvUpdateMark: TextView = view.findViewById<TextView>(R.id.tvUpdateMark)
                        tvUpdateMark.setText(checkVersionResult.getRemark())
                        val tvUpdate: TextView = view.findViewById<TextView>(R.id.tvUpdate)
                        BottomNormalDialog.builder(getContext())
                            .setTitle(getString(R.string.business_new_version_title))
                            .setPositiveView(tvUpdate)
                            .setPositiveListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    SnackbarUtils.showTSnackbarContainStatusbar(mContext, requireView().findViewById(R.id.viewHook), getString(R.string.center_downloading), null)
                                    // Joins host and path with no separator. A base ending in "/"
                                    // and a path "apk/app.apk" give ".../apk/app.apk", and the
                                    // name becomes "app.apk". If the string held no "/",
                                    // lastIndexOf returns -1 and the name would be the whole
                                    // string.
                                    val downloadUrl: String = String.format("%s%s", LogicEngine.getMxmUrl(), checkVersionResult.getDownloadUrl())
                                    // File name is the part after the last "/"
                                    val name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length)
                                    UpdateManager.getInstance().startNotiUpdateTask(getContext(), downloadUrl, name)
                                }
                            })
                            .setContentView(view)
                            .show()
                    }
                }
            }
        })
    }

    /**
     * Refreshes the size label right after clearing, so it shows what remains before the snackbar
     * appears.
     */
    private fun clearCache() {
        DataCleanManager.clearAllCache(mContext)
        setCacheSize()
        SnackbarUtils.showTSnackbarContainStatusbar(mContext, requireView().findViewById(R.id.viewHook), getString(R.string.center_cache_have_been_cleaned_up), null)
    }

    /**
     * If reading the size throws, the stack trace is printed and the label keeps its previous
     * text.
     */
    private fun setCacheSize() {
        try {
            requireView().findViewById<TextView>(R.id.tvCache).text = DataCleanManager.getTotalCacheSize(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Opens the account activity in the login component through the router. Any nonzero result
     * code shows the returned message as a toast.
     */
    private fun setAccountManager() {
        val uri: CorUri = CorUri("CorComponentLogin", CorUri.Patten.ENUM.activity, "startAccountActivity")
        CorRouter.getCorRouter().getmClient().invoke(mContext, uri, object : RouterCallback {
            override fun callback(result: RouterCallback.Result) {
                if (result.code != 0) {
                    showToast(result.msg)
                }
            }
        })
    }


    /**
     * Builds a language picker from initLanguageData. hasCheck is captured by both the item click
     * listener and the dismiss listener. Each tap saves its choice right away, and
     * UpdateLanguageEvent is posted only once, when the dialog closes after at least one tap.
     */
    private fun setLanguage() {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_settings_language, null)
        val rv: RecyclerView = view.findViewById<RecyclerView>(R.id.rv)
        val datas: ArrayList<LanguageBean> = initLanguageData()
        val adapter = LanguageAdapter(R.layout.item_languge)
        adapter.setNewData(datas)
        rv.layoutManager = LinearLayoutManager((activity as Context))
        rv.adapter = adapter
        var hasCheck: Boolean = false
        adapter.setOnItemClickListener(
            object: BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(
                    quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // Positions must match the row order built in initLanguageData. Row 0 saves an
                    // empty string, row 1 saves Locale.CHINA.language ("zh") and row 2 saves
                    // Locale.ENGLISH.language ("en").
                    when (position) {
                        0 -> LanguageUtil.saveSelectLanguage(activity!!, "")
                        1 -> LanguageUtil.saveSelectLanguage(activity!!, Locale.CHINA.language)
                        2 -> LanguageUtil.saveSelectLanguage(activity!!, Locale.ENGLISH.language)
                        else -> {}
                    }
                    // Clears every row first so exactly one row is marked after the tap, then
                    // redraws the whole list.
                    for (languageBean in datas) {
                        languageBean.check = false
                    }
                    hasCheck = true
                    datas.get(position).check = true
                    adapter.notifyDataSetChanged()
                }
            })
        BottomNormalDialog.builder(activity)
            .setTitle(getString(R.string.center_language_set))
            .setContentView(view)
            .setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    if (hasCheck) {
                        EventBus.getDefault().post(UpdateLanguageEvent())
                    }
                }
            })
            .show()
    }


    /**
     * Always builds three rows in a fixed order and marks one from the stored "language_select"
     * value: "" marks row 0, "zh" row 1 and "en" row 2. Any other stored value leaves all three
     * unmarked.
     */
    private fun initLanguageData(): ArrayList<LanguageBean> {
        val datas: ArrayList<LanguageBean> = ArrayList<LanguageBean>()
        datas.add(LanguageBean(getString(R.string.center_follow_system_language), false))
        datas.add(LanguageBean("简体中文", false))
        datas.add(LanguageBean("English", false))
        val l: String? = SharedPrefsHelper.get("language_select", "")
        when (l) {
            "" -> {
                datas[0].check = true
            }

            "zh" -> {
                datas[1].check = true
            }

            "en" -> {
                datas[2].check = true
            }

            else -> {}
        }
        return datas
    }


    /**
     * Same router pattern as setAccountManager, with the account-security activity as the target;
     * a nonzero code shows a toast.
     */
    private fun setAccountSecurity() {
        val uri: CorUri = CorUri("CorComponentLogin", CorUri.Patten.ENUM.activity, "startAccountSecurityActivity")
        CorRouter.getCorRouter().getmClient().invoke(mContext, uri, object : RouterCallback {
            override fun callback(result: RouterCallback.Result) {
                if (result.code != 0) {
                    showToast(result.msg)
                }
            }
        })
    }


    private fun changePhone() {
        // Reads the user again so the dialog shows the phone number currently held by LogicEngine,
        // not the one read in onViewCreated.
        user = LogicEngine.getInstance()!!.user
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_change_phone, null)
        val tvBindPhone: TextView = view.findViewById<TextView>(R.id.tvBindPhone)
        // The phone number is put into the center_bind_phone format string.
        tvBindPhone.text = String.format(getString(R.string.center_bind_phone), user.phone)
        val tvChangePhonoe: TextView = view.findViewById<TextView>(R.id.tvChangePhonoe)
        BottomNormalDialog.builder(getContext())
            .setTitle(getString(R.string.center_change_phone))
            .setPositiveView(tvChangePhonoe)
            .setPositiveListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // The router result is ignored; nothing is shown if the navigation fails.
                    CorRouter.getCorRouter().getmClient().invoke(
                        mContext,
                        CorUri("CalnelorComponentTelMSY://activity/startPhoneBindingStatusActivity"),
                        object : RouterCallback {
                            override fun callback(result: RouterCallback.Result) {
                            }
                        })
                }
            })
            .setContentView(view)
            .show()
    }


    /**
     * Opens a web page by POST with a form body of nickname, avatar and openid. The avatar URL is
     * the configured host followed by user.imageAddress. For userName "A" and id "7", the body is
     * "nickname=A&avatar=<host+image>&openid=7", with no URL encoding of the values.
     */
    private fun txTuCao() {
        val photoUrl = (ConfigUtil.getMxmHost() + user.imageAddress)
        val sb = "nickname=" + user.userName +
                "&avatar=" + photoUrl +
                "&openid=" + user.id
        val htmlAddress = "https://support.qq.com/product/YOUR_PRODUCT_ID"
        val uri: CorUri = CorUri("CorComponentHome", CorUri.Patten.ENUM.activity,
                "startWebPost", CorUri.Param("HTML_URL", htmlAddress),
                CorUri.Param("way", "post"),
                CorUri.Param("postData", sb),
                CorUri.Param("title", "吐个槽")
        )
        // Passes the fragment itself, not a Context, as the router's first argument; the result is
        // ignored.
        CorRouter.getCorRouter().getmClient().invoke(this, uri, object : RouterCallback {
            override fun callback(result: RouterCallback.Result) {

            }
        })
    }

    /**
     * Asks the system controller for a share code and passes its QR code string as the url of a
     * share payload. A null result shows a plain "error" toast, and a failed request shows the
     * error message.
     */
    private fun getShareCodeUrl(){
        LogicEngine.getInstance()!!.systemController.getShareCode(object : XCallback<MxmShareCodeResult, ErrorResult>() {
            override fun onSuccess(result: MxmShareCodeResult?) {
                if(result == null){
                    showToast("error")
                    return
                }
                val url = result.getQrcodeimgStr()
                // JSONObject.put declares a checked JSONException; any exception here is printed
                // and no share is started.
                try {
                    val params = JSONObject()
                    // The title puts the app name, wrapped in double quotes, into the center_using
                    // format string.
                    params.put("title", String.format(
                            getString(R.string.center_using),
                            "\"" + Util.getAppName(activity?.applicationContext) + "\""
                    ))
                    params.put("content", getString(R.string.center_app_platform_connects_everything_you))
                    params.put("url", url)
                    val uri: CorUri = CorUri(
                            "CorComponentShare",
                            CorUri.Patten.ENUM.method,
                            "startShare",
                            CorUri.Param("shareData", Gson().toJson(params)),
                            CorUri.Param(
                                    "showType", "text"
                            )
                    )

                    CorRouter.getCorRouter().getmClient().invoke(context, uri, object : RouterCallback {
                        override fun callback(result: RouterCallback.Result) {
                            // Every router result, success or not, shows its msg in a snackbar.
                            SnackbarUtils.showTSnackbarContainStatusbar(this@SettingsFragment.mContext, requireView().findViewById<View>(R.id.viewHook), result.msg, null)
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail(error: ErrorResult) {
                showToast(error.message)
            }
        })

    }

    /**
     * Shows a bottom dialog built from layout_bottom_normal. The confirm text calls logout(false),
     * and the cancel view is handed to the dialog builder.
     */
    private fun exit() {
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_normal, null)
        view.findViewById<TextView>(R.id.tvConfirm)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    LogicEngine.getInstance()!!.systemController.logout(false)
                }
            })
        BottomNormalDialog.builder(getContext())
            .setTitle(getString(R.string.center_sign_out))
            .setCancelView(view.findViewById(R.id.tvCancel))
            .setContentView(view)
            .show()
    }
}
