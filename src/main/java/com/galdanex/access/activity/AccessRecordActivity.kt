/*
 * Records a voice clip through VoiceManager, uploads it with RecordPresenter and reports the
 * outcome to the AccessInstance callback. The first press of the centre button asks for
 * permissions and starts recording, and later presses toggle pause. Save stops the recorder, and
 * the recFinish callback stores the file path, start time and duration and then calls doUpload.
 * The presenter answers through uploadSuccess or uploadFail. The flags isStart, isStop, isCancel
 * and uploadState are shared by the click handlers, the recorder callbacks and the audio-focus
 * listener. Audio focus is requested in setListener and given up in onDestroy.
 */
package com.galdanex.access.activity

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selvono.jniLibrary.util.VoiceManager
import com.selvono.xsimple.BottomNormalDialog
import com.selvono.xsimple.ijomoo.R
import com.galdanex.access.AccessInstance
import com.galdanex.network.presenter.RecordContract
import com.galdanex.network.presenter.RecordPresenter
import com.galdanex.widget.dialog.CenterNoticeDialog
import com.solsavan.engine.LogicEngine

import com.permissionx.guolindev.PermissionX

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.FilePathUtils
import cor.com.module.util.StatusBarUtils
import cor.com.module.views.TitleBar

import org.jetbrains.anko.toast

class AccessRecordActivity : BaseActivity(),RecordContract.View {
    private var mAudioManager: AudioManager? = null
    private val TAG: String? = AccessRecordActivity::class.java.simpleName
    private var mVoiceManager: VoiceManager? = null
    private var mFileSavePath = ""
    private var mFilePath = ""
    private var mStartTime = ""
    private var mDuration = ""
    private var channelId=""
    private var storeId=""
    private var tourSignId=""
    private var recordPresenter: RecordPresenter? = null
    /**
     * isStart is set on the first start and cleared only when recFinish arrives; isStop tracks the
     * pause toggle; isCancel makes recFinish skip the upload.
     */
    private var isStart = false
    private var isStop = false
    private var isCancel=false
    private var isHumanDo=false
    // 0: not uploaded yet, 1: upload succeeded, 2: upload failed
    private var uploadState=0
    private var mFocusListener: AudioManager.OnAudioFocusChangeListener? = null

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.jm_activity_record)
    }

    override fun init() {
        // A missing extra leaves the field as an empty string, and that value is still passed to
        // the upload.
        intent.getStringExtra("channelId")?.let {
            channelId=it
        }
        intent.getStringExtra("storeId")?.let {
            storeId=it
        }
        intent.getStringExtra("tourSignId")?.let {
            tourSignId=it
        }
        // Recordings are written under this directory, which is handed to startVoiceRecord.
        mFileSavePath = FilePathUtils.getSDIntance().mkdirsSubFile("/record")
        mVoiceManager = VoiceManager.getInstance(this)
        mVoiceManager!!.setAccountName(LogicEngine.getInstance().user.loginName)

        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        recordPresenter= RecordPresenter(this)
        setListener()
    }

    private fun setListener() {
        findViewById<TitleBar>(R.id.titleBar).setOnLeftImageClick(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The confirm dialog shows only while a recording is started and not yet uploaded
                // successfully. recFinish clears isStart, so once Save has finished the recording,
                // back closes at once even if the upload failed.
                val isRecordWorking=isStart&&uploadState!=1
                if(isRecordWorking)showBottomDialog(true)
                else finish()

            }

        })
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { showBottomDialog(false) }
        findViewById<TextView>(R.id.tvCenter).setOnClickListener {
            // Both permissions must be granted; if either is denied, only a toast shows and
            // recording does not start.
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, grantedList, deniedList ->
                    if(allGranted) pauseOrStartVoiceRecord(true)
                    else toast("缺少录音权限，请去设置里打开")

                }
        }
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // State 0 only stops the recorder, and the upload starts later from recFinish. State 2
            // retries with the values already stored. State 1 does nothing.
            when(uploadState){
                0->{
                    mVoiceManager!!.stopVoiceRecord()
                    findViewById<ImageView>(R.id.ivSaving).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvSave).text = getString(R.string.sigin_saving)
                }
                2->{
                    doUpload()
                }
            }
        }

        mVoiceManager!!.setVoiceRecordListener(object : VoiceManager.VoiceRecordCallBack {
            override fun recDoing(time: Long, strTime: String) {
                findViewById<TextView>(R.id.tvTime).text = strTime
                Log.e(TAG, "----------------recDoing---------->$time,$strTime")
            }

            // doCancel sets isCancel before calling stopVoiceRecord, so a finish that follows a
            // cancel stores the file but skips the upload.
            override fun recFinish(startTime: String, strLength: String, path: String) {
                Log.e(TAG, "----------------recFinish---------->$startTime,$strLength,$path")
                mFilePath = path
                mStartTime = startTime
                mDuration = strLength
                isStart=false
                if(!isCancel)doUpload()

            }

            override fun recVoiceGrade(grade: Int) {
            }

            override fun recStart(init: Boolean) {
                // Cancel and Save start disabled and are enabled on the initial start; doCancel
                // greys them out again.
                if(init){
                    findViewById<TextView>(R.id.tvCancel).isEnabled = true
                    findViewById<TextView>(R.id.tvCancel).setTextColor(Color.parseColor("#ff000000"))
                    findViewById<TextView>(R.id.tvSave).isEnabled = true
                    findViewById<TextView>(R.id.tvSave).setTextColor(Color.parseColor("#ff000000"))
                }
                Log.e(TAG,"----------------recStart---------->$init")
            }

            override fun recPause(str: String) {
                // When the pause string equals "15", the centre button shows the record-again text
                // and a limit toast appears.
                if ("15" == str) {
                    findViewById<TextView>(R.id.tvCenter).text =getString(R.string.record_agin)
                    toast(getString(R.string.record_limit))
                }

            }
        })

        mFocusListener = object : AudioManager.OnAudioFocusChangeListener{
            override fun onAudioFocusChange(focusChange: Int) {
                Log.e(TAG,"----------------onAudioFocusChange---------->$focusChange")
                // Gain and transient loss both flip the pause state while a recording is started;
                // ducking and permanent loss are ignored.
                when (focusChange){
                    AudioManager.AUDIOFOCUS_GAIN->{
                        if(isStart)pauseOrStartVoiceRecord(false)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT->{
                        if(isStart)pauseOrStartVoiceRecord(false)

                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK->{

                    }
                    AudioManager.AUDIOFOCUS_LOSS->{

                    }
                }
            }

        }
        // Focus is requested on the music stream with this listener, and the same listener is
        // abandoned in onDestroy.
        mAudioManager!!.requestAudioFocus(mFocusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN)
    }

    private fun doUpload() {
        // Sends the path, start time and duration saved by recFinish; the result comes back
        // through uploadSuccess or uploadFail.
        recordPresenter!!.uplpad(mFilePath,storeId,tourSignId,mStartTime,channelId,mDuration)
    }

    /**
     * isGoBack picks the dialog title and decides whether confirming also reports an error and
     * closes the screen.
     */
    private fun showBottomDialog(isGoBack: Boolean) {
        var view = LayoutInflater.from(context).inflate(R.layout.jm_layout_bottom_normal, null)
        var tvConfirm=view.findViewById<TextView>(R.id.tvConfirm)
        BottomNormalDialog.builder(context)
                .setTitle(getString(if(isGoBack)R.string.record_no_save_back_notice else R.string.record_no_save_cancel_notice))
                .setCancelView(view.findViewById(R.id.tvCancel))
                .setPositiveView(tvConfirm)
                .setPositiveListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        doCancel()
                        if(isGoBack){
                            // Leaving without saving reports error with an empty message, to the
                            // callback if the opener set one, before closing.
                            AccessInstance.getInstance(this@AccessRecordActivity).accessCallBack?.error("")
                            finish()
                        }
                    }

                })
                .setContentView(view)
                .show()
    }

    /**
     * Resets the screen to its initial look and stops the recorder. isStart is left as is, because
     * recFinish clears it.
     */
    private fun doCancel() {
        isCancel=true
        uploadState=0
        findViewById<TextView>(R.id.tvTime).text =  "00:00"
        findViewById<TextView>(R.id.tvCancel).isEnabled = false
        findViewById<TextView>(R.id.tvCancel).setTextColor(Color.parseColor("#ffcccccc"))
        findViewById<TextView>(R.id.tvSave).isEnabled = false
        findViewById<TextView>(R.id.tvSave).setTextColor(Color.parseColor("#ffcccccc"))
        findViewById<ImageView>(R.id.ivSaving).visibility = View.GONE
        findViewById<TextView>(R.id.tvCenter).text = getString(R.string.record_start)
        mVoiceManager!!.stopVoiceRecord()
    }


    /**
     * The first call starts a new file. Later calls toggle pause, labelling the button from isStop
     * before flipping it. Trace: start gives stop_2 text with isStop false; the next press gives
     * record_agin text with isStop true; the press after that gives stop_2 text with isStop false.
     */
    internal fun pauseOrStartVoiceRecord(isHuman: Boolean) {
        isCancel=false
        isHumanDo=isHuman
        findViewById<ImageView>(R.id.ivSaving).visibility = View.GONE
        if(isStart){
            if (isStop){
                findViewById<TextView>(R.id.tvCenter).text = getString(R.string.record_stop_2)
            }else{
                findViewById<TextView>(R.id.tvCenter).text = getString(R.string.record_agin)
            }
            mVoiceManager!!.pauseOrStartVoiceRecord()
            isStop = !isStop
        }else{
            isStart=true
            isStop=false
            mVoiceManager!!.startVoiceRecord(mFileSavePath)
            findViewById<TextView>(R.id.tvCenter).text = getString(R.string.record_stop_2)
        }

        // Any start or toggle returns uploadState to 0, so Save stops the recording again instead
        // of retrying an old upload.
        uploadState=0
    }

    private fun showNoticeDialog(url:String) {
        // Closing the notice passes the uploaded URL to the callback, if one is set, and then
        // closes the activity.
        var mNoticeDialog= CenterNoticeDialog(this)
        mNoticeDialog.setFinishListenner(object : CenterNoticeDialog.FinishListenner{
            override fun finish() {
                AccessInstance.getInstance(this@AccessRecordActivity).accessCallBack?.success(url)
                this@AccessRecordActivity.finish()
            }
        }).show()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAudioManager?.abandonAudioFocus(mFocusListener)
    }

    override fun uploadSuccess(netUrl: String) {
        // State 1 makes the back button close without a prompt and turns Save into a no-op.
        uploadState=1
        findViewById<ImageView>(R.id.ivSaving).visibility = View.GONE
        findViewById<TextView>(R.id.tvSave).text = getString(R.string.business_okay)
        showNoticeDialog(netUrl)
    }

    override fun uploadFail() {
        // State 2 makes the next Save press call doUpload again with the same stored file.
        uploadState=2
        toast(getString(R.string.save_fail))
        findViewById<ImageView>(R.id.ivSaving).visibility = View.GONE
        findViewById<TextView>(R.id.tvCenter).text = getString(R.string.record_start)
        findViewById<TextView>(R.id.tvSave).text = getString(R.string.business_okay)
    }
}
