/*
 * Shows the signed-in member's name, login name and avatar, and hosts three child panels (org,
 * settings, collections) switched by a row of tab headers. onViewCreated registers with EventBus,
 * fills the header from LogicEngine's user, wires the click targets, then lets initOrgTab pick the
 * starting panel. Bus events later refill the header or rebuild the org panel. switchTab shows the
 * chosen child through changeTag and recolors the headers. mContext, user and currentFragment are
 * lateinit and are all set in onViewCreated before anything reads them.
 */
package cor.com.modulePersonal.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.xsimple.ImageDisplayUtil
import com.selvono.xsimple.StatusBarUtil
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine
import com.solsavan.event.UpdateTabEvent

import cor.com.module.CoracleSdk
import cor.com.module.events.UpdateLanguageEvent
import cor.com.module.ui.fragment.BaseFragment
import cor.com.module.ui.fragment.TabFragment
import cor.com.module.util.SharedPrefsHelper
import cor.com.module.util.SnackbarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.activity.EmpInfoActivity4_0
import cor.com.modulePersonal.event.UpdateHeadEvent

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xsimple.moduleExpression.widget.CircleTextImageView

/**
 * Receives its own clicks: every wired view in onViewCreated passes this class as its listener,
 * and onClick routes each by identity.
 */
class MeFragment4_0 : TabFragment(),View.OnClickListener {

    override fun setLayoutId(): Int  = R.layout.fragment_person_center

    override fun getTabUnselectIcon(): Int {
        return R.drawable.icon_me_normal
    }

    override fun initView(view: View) {

    }

    override fun getTabTitle(): String {
        return CoracleSdk.getSelvonoSdk().context.resources.getString(R.string.center_main_tab_me)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Sizes the header spacer to the status bar height so the content starts below it.
        view.findViewById<View>(R.id.viewHeader).layoutParams.height = StatusBarUtil.getStatusBarHeight(activity)
        // Must be set before initOrgTab, because switchTab reads mContext to resolve the tab
        // colors.
        mContext = requireContext()
        // Runs before initOrgTab because it assigns user, whose loginName initOrgTab reads.
        fillEmp()
        requireView().findViewById<TextView>(R.id.tvLoginName).setOnClickListener(this)
        requireView().findViewById<CircleTextImageView>(R.id.ivHead).setOnClickListener (this)
        requireView().findViewById<LinearLayout>(R.id.lyEdit).setOnClickListener (this)
        requireView().findViewById<LinearLayout>(R.id.lyCard).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lyTabOrg).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lyTabSettings).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lyTabCollections).setOnClickListener(this)
        // Seeds the lateinit currentFragment so the first changeTag call can read it without
        // throwing.
        currentFragment = settingsFragment
        initOrgTab()
    }

    private fun fillEmp() {
        user = LogicEngine.getInstance().user
        var userName = user.userName
        // A null or empty name becomes the placeholder, which is used for both the label and the
        // avatar.
        if (TextUtils.isEmpty(userName)) {
            userName = "UNKNOW"
        }
        requireView().findViewById<TextView>(R.id.tvName).text = userName
        // Writes the current time under the user id plus "GlideSign", so the stored value changes
        // on every refill.
        SharedPrefsHelper.put(user.id.toString() + "GlideSign", System.currentTimeMillis().toString())
        ImageDisplayUtil.setUserIcon(requireView().findViewById(R.id.ivHead),user.id, userName)
        requireView().findViewById<TextView>(R.id.tvLoginName).text = user.loginName
    }

    override fun getTabSelectIcon() = R.drawable.icon_me_press

    lateinit var mContext: Context

    lateinit var user: Member

    /**
     * All three subscribers run on the main thread, so they may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHead(event: UpdateHeadEvent) {
        fillEmp()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTab(event: UpdateTabEvent) {
        initOrgTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLanguage(event: UpdateLanguageEvent) {
        // Only records the flag. It takes effect the next time initOrgTab runs, which then opens
        // settings instead of org.
        isSetLanguage = true
    }

    var isSetLanguage = false

    /**
     * Compares v against views looked up on each click. The edit row, login name and avatar all
     * open the same editor with request code 0.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<LinearLayout>(R.id.lyEdit)) {
            startActivityForResult(Intent(context, EmpInfoActivity4_0::class.java), 0)
        }else if(v == requireView().findViewById<TextView>(R.id.tvLoginName)){
            startActivityForResult(Intent(context, EmpInfoActivity4_0::class.java), 0)
        }else if(v == requireView().findViewById<CircleTextImageView>(R.id.ivHead)){
            startActivityForResult(Intent(context, EmpInfoActivity4_0::class.java), 0)
        }else if(v == requireView().findViewById<LinearLayout>(R.id.lyCard)){
            goCard()
        }else if(v == requireView().findViewById<RelativeLayout>(R.id.lyTabOrg)){
            switchTab(1)
        }else if(v == requireView().findViewById<RelativeLayout>(R.id.lyTabSettings)){
            switchTab(2)
        }else if(v == requireView().findViewById<RelativeLayout>(R.id.lyTabCollections)){
            switchTab(3)
        }
    }

    /**
     * requestCode is not checked, so any child activity that returns RESULT_OK shows the success
     * snackbar and refreshes the header.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            SnackbarUtils.showTSnackbarContainStatusbar(
                mContext, requireView().findViewById<View>(R.id.viewHook),
                getString(R.string.center_modify_info_success),
                null
            )
            fillEmp()
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so a recreated view registers again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Hides the current child, then shows the target, adding it into root_center_fragment first if
     * it is not attached yet. All steps go in one transaction, so the swap applies at once.
     */
    private fun changeTag(fragment: BaseFragment) {
        val childFragmentManager = childFragmentManager
        val beginTransaction = childFragmentManager.beginTransaction()
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment)
        }
        if (fragment.isAdded) {
            beginTransaction.show(fragment)
        } else {
            beginTransaction.add(R.id.root_center_fragment, fragment)
            beginTransaction.show(fragment)
        }
        // Commits even after state has been saved; the change may then be lost if the fragment is
        // restored.
        beginTransaction.commitAllowingStateLoss()
        currentFragment = fragment
    }

    /**
     * Names the child that changeTag will hide on the next switch.
     */
    private lateinit var currentFragment: BaseFragment

    /**
     * Created once per instance and reused on every switch to tab 2, so its state survives tab
     * changes.
     */
    private val settingsFragment: SettingsFragment = SettingsFragment()

    /**
     * Holds the CollectionsFragment shown for index 3 and any other index outside 1 and 2.
     */
    private val aboutUsFragment: CollectionsFragment = CollectionsFragment()

    /**
     * Only the first branch of initOrgTab assigns this, so switchTab(1) requires that branch to
     * have run at least once.
     */
    lateinit var orgFragment: OrgFragment

    /**
     * For example, a non-empty orgList with loginName "Yabc" lowercases to "yabc", which starts
     * with "y", so a fresh org panel is built and its header shown. An empty list or a name like
     * "abc" goes straight to settings.
     */
    private fun initOrgTab(){
        // orgList comes from LogicEngine's current user, while loginName comes from the user
        // cached by fillEmp.
        val orgList = LogicEngine.getInstance().user.orgList
        val loginName = user.loginName.lowercase(Locale.getDefault())
        if (!orgList.isNullOrEmpty() && loginName.startsWith("y")){
            if (this::orgFragment.isInitialized && orgFragment.isAdded) {
                // Detaches the previous org instance so the new one replaces it rather than
                // sitting alongside it.
                childFragmentManager.beginTransaction().remove(orgFragment).commitAllowingStateLoss()
            }
            orgFragment = OrgFragment()
            requireView().findViewById<RelativeLayout>(R.id.lyTabOrg).visibility = View.VISIBLE
            // Once a language update has been seen, a rebuild lands on settings instead of org.
            if (isSetLanguage) {
                switchTab(2)
            }else{
                switchTab(1)
            }
        }else{
            switchTab(2)
        }
    }

    /**
     * Maps 1 to org and 2 to settings; every other value falls to collections. The selected header
     * gets its indicator shown and orange text, and the others are hidden and dimmed.
     */
    private fun switchTab(index : Int){
        when(index){
            1 ->{
                changeTag(orgFragment)
                requireView().findViewById<ImageView>(R.id.ivTabOrg).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivTabSettings).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivTabCollections).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvTabOrg).setTextColor(ContextCompat.getColor(mContext,R.color.color_orange))
                requireView().findViewById<TextView>(R.id.tvTabSettings).setTextColor(ContextCompat.getColor(mContext,R.color.color_white_38))
                requireView().findViewById<TextView>(R.id.tvTabCollections).setTextColor(ContextCompat.getColor(mContext,R.color.color_white_38))
            }
            2 ->{
                changeTag(settingsFragment)
                requireView().findViewById<ImageView>(R.id.ivTabOrg).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivTabSettings).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivTabCollections).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvTabOrg).setTextColor(ContextCompat.getColor(mContext,R.color.color_white_38))
                requireView().findViewById<TextView>(R.id.tvTabSettings).setTextColor(ContextCompat.getColor(mContext,R.color.color_orange))
                requireView().findViewById<TextView>(R.id.tvTabCollections).setTextColor(ContextCompat.getColor(mContext,R.color.color_white_38))
            }
            else ->{
                changeTag(aboutUsFragment)
                requireView().findViewById<ImageView>(R.id.ivTabOrg).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivTabSettings).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivTabCollections).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvTabOrg).setTextColor(ContextCompat.getColor(mContext,R.color.color_white_38))
                requireView().findViewById<TextView>(R.id.tvTabSettings).setTextColor(ContextCompat.getColor(mContext,R.color.color_white_38))
                requireView().findViewById<TextView>(R.id.tvTabCollections).setTextColor(ContextCompat.getColor(mContext,R.color.color_orange))
            }
        }
    }

    /**
     * Asks the router to launch the "cardcase" entry through CorComponentWork's startAppOverload
     * method, with the page path "/index.html".
     */
    private fun goCard() {
        val uri = CorUri("CorComponentWork", CorUri.Patten.ENUM.method, "startAppOverload",
            CorUri.Param("key", "cardcase"),
            CorUri.Param("name", ""),
            CorUri.Param("url", ""),
            CorUri.Param("javaScript", "/index.html"),
            CorUri.Param("params", "")
        )
        CorRouter.getCorRouter().getmClient().invoke(activity, uri, object : RouterCallback {
            override fun callback(result: RouterCallback.Result) {
                // Any non-zero code counts as failure; for example, code 3 shows the toast
                // "error3".
                if (result.code != 0) {
                    showToast("error" + result.code)
                }
            }
        })
    }

}
