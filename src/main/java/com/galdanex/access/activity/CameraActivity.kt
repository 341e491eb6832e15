/*
 * Shows the camera screen full-screen with the display kept on and puts a CameraFragment in
 * camera_frameLayout. It turns that fragment's EventBus posts into results on AccessInstance's
 * accessCallBack. A CameraInit hides the background cover view. A CameraEvent reports its imgPath
 * through success and closes the screen. The back button or the back layout report
 * error("cancel"). The activity stays registered on the default EventBus from onCreate to
 * onDestroy, so it receives fragment posts only while it exists.
 */
package com.galdanex.access.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.selvono.xsimple.ijomoo.R
import com.galdanex.access.AccessInstance
import com.galdanex.access.events.CameraEvent
import com.galdanex.access.events.CameraInit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraActivity:AppCompatActivity() {
    private lateinit var mView: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
//设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Registration happens before the fragment is added, so the CameraInit posted once the
        // camera binds finds a subscriber.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_camera)
        initView()

        val cameraFragment = CameraFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.camera_frameLayout,cameraFragment)
            show(cameraFragment)
            commit()
        }
    }

    private fun initView() {
        // mView is lateinit and set only here, so initSuccess depends on initView having run
        // before any CameraInit arrives.
        mView = findViewById(R.id.view_background)
        mView.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.layout_back).setOnClickListener {
            AccessInstance.getInstance(this).accessCallBack?.error("cancel")
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: CameraEvent) {
        AccessInstance.getInstance(this).accessCallBack?.success(event.imgPath)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initSuccess(cameraInit: CameraInit) {
        mView.visibility = View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AccessInstance.getInstance(this).accessCallBack?.error("cancel")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
