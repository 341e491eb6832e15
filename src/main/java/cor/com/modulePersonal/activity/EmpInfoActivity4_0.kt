/*
 * Loads the logged-in user's employee record through LogicEngine's systemController, shows it on
 * an editable profile screen, and sends changes back through updateUser. initContentView binds the
 * views and init calls loadData, whose success callback stores mUser and runs initData; only
 * initData attaches the click listeners and builds pvTime, so clicks and the date picker work only
 * after a successful load. Avatar path: camera permission, photo menu, capture or album via
 * AccessInstance, then startClip opens ClipActivity; onActivityResult reads the static
 * ClipActivity.sClipBitmap, scales it into bmp and uploads it in modicon. Save path: upDataEmpInfo
 * sends a Member holding the id and edited fields, and on success copies them into mUser, stores
 * it with setUser and finishes with RESULT_OK.
 */
package cor.com.modulePersonal.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.selvono.access.AccessInstance
import com.selvono.xsimple.BottomLoading
import com.selvono.xsimple.BottomNormalDialog
import com.selvono.xsimple.ImageDisplayUtil
import com.selvono.xsimple.SelectDialog
import com.google.android.material.textfield.TextInputLayout
import com.calnelor.pickerview.builder.TimePickerBuilder
import com.calnelor.pickerview.listener.CustomListener
import com.calnelor.pickerview.listener.OnTimeSelectListener
import com.calnelor.pickerview.view.TimePickerView
import com.solsavan.controller.callback.ErrorResult
import com.solsavan.controller.callback.XCallback
import com.solsavan.database.table.Member
import com.solsavan.engine.LogicEngine
import com.solsavan.entity.MxmUpdateEmpInfoResult

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.ImageUtil
import cor.com.module.util.KeyBoardUtils
import cor.com.module.util.PermissionUtil
import cor.com.module.util.PhoneUtil
import cor.com.module.util.SharedPrefsHelper
import cor.com.module.util.SnackbarUtils
import cor.com.module.util.StatusBarUtils
import cor.com.module.util.StringUtil
import cor.com.module.widget.CannotClickEdittext
import cor.com.modulePersonal.R
import cor.com.modulePersonal.entity.MyImage
import cor.com.modulePersonal.event.UpdateHeadEvent
import cor.com.modulePersonal.util.setListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import xsimple.moduleExpression.widget.CircleTextImageView

class EmpInfoActivity4_0 : BaseActivity(), View.OnClickListener {

    /**
     * Scaled avatar from the last clip result; set in onActivityResult and read by modicon, which
     * encodes it once for the upload and once as PNG bytes.
     */
    private var bmp: Bitmap? = null
    /**
     * Request code for ClipActivity, matched in onActivityResult.
     */
    private val PHOTOZOOM = 3
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private val MY_PERMISSION_REQUEST_CODE = 10000
    /**
     * -1 means the sex dialog has not been used; otherwise 0 is male and 1 is female, following
     * the list order in selectSex. It is also the dialog's initial selection, so the dialog opens
     * with nothing selected until the user picks once.
     */
    private var sexSelectIndex = -1
    /**
     * Assigned only in loadData's success callback; every listener that reads it is attached in
     * initData, which runs after that assignment.
     */
    private lateinit var mUser: Member
    /**
     * Last date chosen in the picker; the save path reads the birthday from edtBirthday's text
     * rather than from this field.
     */
    private var birthday: Date? = null
    /**
     * Built in initTimePicker; the birthday row's click handler calls show on it, and that handler
     * exists only after initData.
     */
    lateinit var pvTime: TimePickerView
    private lateinit var edtName: AppCompatEditText
    private lateinit var tilName: TextInputLayout
    private lateinit var edtPhone: AppCompatEditText
    private lateinit var edtJob: AppCompatEditText
    private lateinit var edtSex: CannotClickEdittext
    private lateinit var edtBirthday: CannotClickEdittext
    private lateinit var lyBirthday: RelativeLayout
    private lateinit var lySex: RelativeLayout

    /**
     * Only starts the load; the rest of the screen setup waits for loadData's success callback.
     */
    override fun init() {
        loadData()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_emp_info4)
        lyBirthday = findViewById(R.id.lyBirthday)
        lySex = findViewById(R.id.lySex)
        edtName = findViewById(R.id.edtName)
        tilName = findViewById(R.id.tilName)
        edtPhone = findViewById(R.id.edtPhone)
        edtJob = findViewById(R.id.edtJob)
        edtSex = findViewById(R.id.edtSex)
        edtBirthday = findViewById(R.id.edtBirthday)
    }

    /**
     * Matches by view identity; lyHead and btnSave are looked up again on each click, and
     * findViewById returns the same instances that initData registered.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<FrameLayout>(R.id.lyHead) -> {
                changeHeader()
            }
            lyBirthday -> {
                pvTime.show(true)
            }
            lySex -> {
                selectSex()
            }
            findViewById<Button>(R.id.btnSave) -> {
                upDataEmpInfo()
            }
        }
    }

    private fun loadData() {
        // The record is fetched again by the cached user's id instead of being taken from the
        // cached user itself.
        val id = LogicEngine.getInstance().getUser().id
        LogicEngine.getInstance().systemController.loadEmpInfo(
                id,
                object : XCallback<Member, ErrorResult>() {
                    override fun onSuccess(result: Member?) {
                        // A null result leaves the screen unfilled with no listeners attached and
                        // shows no message.
                        if (result == null) {
                            return
                        }
                        mUser = result
                        initData()
                    }

                    // On failure only a toast appears; the fields stay empty and the rows stay
                    // unclickable.
                    override fun onFail(error: ErrorResult?) {
                        Toast.makeText(
                                context,
                                getString(R.string.load_failed),
                                Toast.LENGTH_LONG
                        ).show()
                    }
                })
    }

    private fun initData() {
        // Writes the current time under the "<id>GlideSign" key before the icon loads; modicon
        // rewrites the same key after a successful upload.
        SharedPrefsHelper.put("${mUser.id}GlideSign", System.currentTimeMillis().toString())
        val ivHead = findViewById<CircleTextImageView>(R.id.ivHead)
        ImageDisplayUtil.setUserIcon(ivHead, mUser.id, mUser.userName)
        val tvLoginName = findViewById<TextView>(R.id.tvLoginName)
        tvLoginName.text = mUser.loginName
        val tvAddress = findViewById<TextView>(R.id.tvAddress)
        tvAddress.text = mUser.orgName
        edtName.setText(mUser.userName)
        edtJob.setText(mUser.positionName)
        edtPhone.setText(mUser.phone)
        // The phone number is shown but cannot be edited, and upDataEmpInfo never puts it into the
        // Member it sends.
        edtPhone.isEnabled = false
        edtPhone.setTextColor(Color.parseColor("#24000000"))
        // Blank shows nothing; exactly "FEMALE" shows the female label; any other non-blank value,
        // such as "MALE" or "female", shows the male label.
        edtSex.setText(
                if (mUser.sex.isNullOrBlank()) ""
                else getString(
                        if (mUser.sex == "FEMALE") R.string.base_female
                        else R.string.base_male
                )
        )
        // Keeps the text before the first space, e.g. "1990-05-12 00:00:00" becomes "1990-05-12";
        // a value without a space is shown unchanged.
        edtBirthday.setText(if (mUser.birthdate.isNullOrEmpty()) ""
        else mUser.birthdate.split(" ")[0])
        findViewById<FrameLayout>(R.id.lyHead).setOnClickListener(this)
        lySex.setOnClickListener(this)
        lyBirthday.setOnClickListener(this)
        findViewById<Button>(R.id.btnSave).setOnClickListener(this)
        // An argument of 0 turns on the name error; any other value clears it. This only marks the
        // field, and saving separately checks for a blank name.
        edtName.setListener {
            if (it == 0) {
                tilName.isErrorEnabled = true
                tilName.error = getString(R.string.center_name_no_null)
            } else {
                tilName.isErrorEnabled = false
            }
        }
        // Built last, after the layout has been set, because the builder attaches the picker to
        // lyEmpRoot.
        initTimePicker()
    }

    /**
     * Builds a picker with year, month and day wheels only, five visible rows, a custom title bar
     * and lyEmpRoot as the parent view.
     */
    private fun initTimePicker() {
        //时间选择器
        pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            //选中事件回调
            override fun onTimeSelect(date: Date, v: View?) {
                // Fires only through returnData below and shows the date as yyyy-MM-dd, the text
                // that upDataEmpInfo later sends as birthdate.
                birthday = date
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                edtBirthday.setText(sdf.format(date))
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvTitle = v.findViewById<TextView>(R.id.tv_pickerview_title);
                        tvTitle.setText(R.string.base_select_birthday);
                        //取消
                        val ivCancel = v.findViewById<RelativeLayout>(R.id.ly_pickerview_back)
                        // Cancel dismisses without calling returnData, so onTimeSelect does not
                        // run and the field keeps its old text.
                        ivCancel.setOnClickListener { pvTime.dismiss() }
                        //提交
                        val ivSubmit = v.findViewById<RelativeLayout>(R.id.ly_pickerview_yes)
                        ivSubmit.setOnClickListener {
                            // returnData delivers the current wheel date to onTimeSelect; dismiss
                            // then closes the picker.
                            pvTime.returnData()
                            pvTime.dismiss()
                        }
                    }
                })

                .setType(booleanArrayOf(true, true, true, false, false, false))

                .setDividerColor(0)

                .setDecorView(findViewById<FrameLayout>(R.id.lyEmpRoot))

                .setItemVisibleCount(5)

                .setItemHeight(PhoneUtil.dp2px(context, 48f))

                .setContentTextSize(18)

                .setTextColorCenter(Color.BLACK)

                .build()
    }

    /**
     * The order of this list sets the index meaning used in upDataEmpInfo: 0 sends "MALE" and 1
     * sends "FEMALE".
     */
    private fun selectSex() {
        val list = ArrayList<String>()
        list.add(getString(R.string.base_male))
        list.add(getString(R.string.base_female))
        SelectDialog.builder(this)
                .setMenus(list)
                .setTitle(getString(R.string.base_select_sex))
                .setSelectIndex(sexSelectIndex)
                .setOnClickListener { _, i ->
                    sexSelectIndex = i
                    // Any index other than 0 shows the female label.
                    if (i == 0) {
                        edtSex.setText(R.string.base_male)
                    } else {
                        edtSex.setText(R.string.base_female)
                    }
                }
                .show()
    }

    private fun changeHeader() {
        // Both menu options, camera and album, require the CAMERA permission, because the menu
        // opens only once it is granted.
        if (checkPermissionAllGranted(arrayOf(Manifest.permission.CAMERA))) {
            showDialogView()
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    MY_PERMISSION_REQUEST_CODE
            )
        }

    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private fun checkPermissionAllGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                            this,
                            permission
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes pass through unchanged. An empty grantResults array, which Android
        // delivers when the request is interrupted, passes the any check and opens the photo menu.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                //没有相机权限
                PermissionUtil.showMissingPermissionDialog(this)
            } else {
                showDialogView()
            }
        }
    }

    private fun showDialogView() {
        val view =
                LayoutInflater.from(this).inflate(R.layout.layout_photo_menu, null)
        val dialog = BottomNormalDialog.builder(this)
                .setTitle(getString(R.string.center_head_edit))
                .setContentView(view)
                .show()
        val lyCamera = view.findViewById<LinearLayout>(R.id.lyCamera)
        val lyAlbum = view.findViewById<LinearLayout>(R.id.lyAlbum)
        // The menu is dismissed before capture starts, so it is gone when the capture result
        // arrives.
        lyCamera.setOnClickListener {
            dialog.dismiss()
            AccessInstance.getInstance(context).goPicture(object : AccessInstance.AccessCallBack {
                override fun success(result: String) {

                    val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                                context!!,
                                "$packageName.fileProvider",
                                File(result)
                        )
                    } else {
                        Uri.fromFile(File(result))
                    }
                    // The clip screen receives the raw file path returned by the capture.
                    startClip(result)
                }

                override fun error(error: String) {

                }

            })
        }

        lyAlbum.setOnClickListener {

            dialog.dismiss()
            // Asks for one image, and the callback clips the first path in the list.
            AccessInstance.getInstance(context).startChooseImage(1,
                    object :
                            AccessInstance.NativeImgCallBack {
                        override fun resultImgCall(paths: MutableList<String>, isAll: Boolean) {
                            startClip(paths[0])
                        }

                        override fun error(error: String) {
                            // An album error is only logged; the screen does not change.
                            Log.e("e", "e: $error")
                        }
                    })
        }
    }

    /**
     * The clipped bitmap does not come back in the result Intent; onActivityResult reads it from
     * ClipActivity.sClipBitmap.
     */
    fun startClip(path: String) {
        val intent = Intent(this, ClipActivity::class.java)
        intent.putExtra("imgPath", path)
        startActivityForResult(intent, PHOTOZOOM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass, so a cancelled clip leaves the avatar unchanged.
        if (resultCode == RESULT_OK && requestCode == PHOTOZOOM) {
            // Scaling comes before the recycle on the next line, because a recycled bitmap can no
            // longer be read.
            bmp = ImageUtil.imageZoom(ClipActivity.sClipBitmap, 413.0)
            ClipActivity.sClipBitmap.recycle()
            modicon()
        }
    }

    //修改头像
    private fun modicon() {
        // Partial update: only the id and the new image are set, so the other profile fields are
        // not part of this request.
        val member = Member()
        member.id = mUser.id
        member.imageAddress = ImageUtil.bitmapToString(bmp, 80)
        val baos = ByteArrayOutputStream()
        // The PNG bytes are kept for the local write in the success callback.
        bmp?.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bytes = baos.toByteArray()
        //更新
        findViewById<BottomLoading>(R.id.netRequestView).start()
        LogicEngine.getInstance().systemController.updateUser(
                member,
                object : XCallback<MxmUpdateEmpInfoResult, ErrorResult>() {
                    override fun onSuccess(result: MxmUpdateEmpInfoResult) {
                        findViewById<BottomLoading>(R.id.netRequestView).stop()
                        val time = System.currentTimeMillis().toString()
                        SharedPrefsHelper.put("${mUser.id}GlideSign", time)
                        // Skips the icon refresh when the activity is finishing.
                        if (!isFinishing) {
                            ImageDisplayUtil.setUserIcon(
                                    findViewById<CircleTextImageView>(R.id.ivHead),
                                    mUser.id,
                                    mUser.userName
                            )
                        }
                        // A returned address replaces mUser's and is stored through setUser; an
                        // empty one leaves mUser unchanged.
                        if (!TextUtils.isEmpty(result.imgAddress)) {
                            mUser.imageAddress = result.imgAddress
                            LogicEngine.getInstance().setUser(mUser)
                        }
                        // The local image is written only when mUser still has no image address
                        // after the step above.
                        if (StringUtil.empty(mUser.imageAddress))
                            MyImage().writeBitmap(bytes)
                        SnackbarUtils.showTSnackBarNoStatusBar(this@EmpInfoActivity4_0,
                                findViewById<View>(R.id.viewHook),
                                getString(R.string.center_edit_head_successfully))
                        // Notifies EventBus subscribers that the avatar changed.
                        EventBus.getDefault().post(UpdateHeadEvent())
                    }

                    override fun onFail(error: ErrorResult?) {
                        findViewById<BottomLoading>(R.id.netRequestView).stop()
                        SnackbarUtils.showTSnackBarNoStatusBar(this@EmpInfoActivity4_0,
                                findViewById<View>(R.id.viewHook),
                                getString(R.string.center_upload_head_failed))
                    }
                })
    }

    private fun upDataEmpInfo() {
        // Hides the keyboard and moves focus to the root so editing ends before the fields are
        // read.
        KeyBoardUtils.closeKeybord(edtJob, context)
        findViewById<FrameLayout>(R.id.lyEmpRoot).isFocusable = true
        findViewById<FrameLayout>(R.id.lyEmpRoot).isFocusableInTouchMode = true
        findViewById<FrameLayout>(R.id.lyEmpRoot).requestFocus()
        // The request carries only the id and the four fields set below, so the phone and avatar
        // are not included.
        val member = Member()
        member.id = mUser.id
        // sexSelectIndex is only set by the dialog, so when the dialog was not opened, the loaded
        // sex is sent again.
        var sex = mUser.sex ?: ""
        // While the dialog is unused, the loaded value is resent as it stands; after a pick, index
        // 0 or 1 replaces it.
        if (sexSelectIndex != -1) {
            when (sexSelectIndex) {
                0 -> sex = "MALE"
                1 -> sex = "FEMALE"
            }
        }
        val name = edtName.editableText.toString()
        // A blank name closes the screen without saving or setting a result, so the caller gets
        // the default canceled result.
        if (name.isBlank()) {
            finish()
            return
        }
        // This is either the picker's yyyy-MM-dd text or the date part of the loaded value.
        val birthday = edtBirthday.editableText.toString()
        val job = edtJob.editableText.toString()
        member.userName = name
        member.sex = sex
        member.birthdate = birthday
        member.positionName = job
        findViewById<BottomLoading>(R.id.netRequestView).start()
        LogicEngine.getInstance().systemController.updateUser(
                member,
                object : XCallback<MxmUpdateEmpInfoResult, ErrorResult>() {
                    override fun onSuccess(result: MxmUpdateEmpInfoResult?) {
                        findViewById<BottomLoading>(R.id.netRequestView).stop()
                        try {
                            // mUser changes only after the server accepts the update, so a failed
                            // save leaves the cached user as it was.
                            mUser.sex = sex
                            mUser.userName = name
                            mUser.birthdate = birthday
                            mUser.positionName = job
                            LogicEngine.getInstance().setUser(mUser)
                            // RESULT_OK tells the calling screen that the profile was saved.
                            setResult(Activity.RESULT_OK)
                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // On failure the screen stays open with the edits still in place, so the user
                    // can retry.
                    override fun onFail(error: ErrorResult?) {
                        findViewById<BottomLoading>(R.id.netRequestView).stop()
                        SnackbarUtils.showTSnackBarNoStatusBar(this@EmpInfoActivity4_0,
                                findViewById<View>(R.id.viewHook),
                                getString(R.string.center_change_info_failed))
                    }
                })

    }
}
