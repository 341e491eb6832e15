/*
 * Shows an organization's QR code and lets the user share or save it. The activity reads the
 * organization fields from intent extras and adds details of the logged-in user. It builds a JSON
 * payload, encrypts it and renders it to a 512x512 PNG, which is then loaded into the image view.
 * For both share and save, the on-screen QR layout is redrawn into a bitmap, so the exported image
 * matches the rendered view. The exported image is either written to a cache JPEG and handed to
 * the router, or passed to the image-saving utility.
 */
package cor.com.modulePersonal.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.xsimple.ImageDisplayUtil
import com.solsavan.engine.LogicEngine
import com.solsavan.networkutil.util.AESOperator
import com.solsavan.networkutil.util.QRCodeUtil

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.util.FilePathUtils
import cor.com.module.util.SnackbarUtils
import cor.com.module.util.StatusBarUtils
import cor.com.modulePersonal.R
import cor.com.modulePersonal.util.exec
import cor.com.modulePersonal.util.trycatch

import org.json.JSONObject

import java.io.File
import java.io.FileOutputStream

class MyQrcodeActivity4_0() : BaseActivity(),View.OnClickListener{

    var orgId = ""
    var deptName = ""
    var crmCode  = ""
    private var manager  = ""
    override fun init() {
        // Each extra uses !!, so a missing extra throws a NullPointerException before the view is
        // set up.
        orgId = intent.getStringExtra("orgId")!!
        deptName = intent.getStringExtra("deptName")!!
        crmCode = intent.getStringExtra("crmCode")!!
        manager = intent.getStringExtra("manager")!!
        initView()
    }

    override fun initContentView() {
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_org_qrcode)
    }

    private fun initView(){
        var tvShareWX = findViewById<TextView>(R.id.tvShareWX)
        tvShareWX.setOnClickListener(this)
        var tvSaveImg = findViewById<TextView>(R.id.tvSaveImg)
        tvSaveImg.setOnClickListener(this)
        var tvOrgName = findViewById<TextView>(R.id.tvOrgName)
        tvOrgName.setText(deptName)
        var tvOrgManager = findViewById<TextView>(R.id.tvOrgManager)
        // The manager name fills the placeholder in the center_org_manager format string.
        tvOrgManager.setText(String.format(getString(R.string.center_org_manager),manager))
        var tvOrgCode = findViewById<TextView>(R.id.tvOrgCode)
        tvOrgCode.setText(crmCode)
        var loginBean = LogicEngine.getInstance().user
        // The file name holds orgId, so each organization gets its own file; for orgId "42" it
        // ends in /qrcode/qrcode_shop_42.png.
        var qrcodeFilePath = FilePathUtils.getSDIntance().mkdirsSubFile("/qrcode") + "/qrcode_shop_"+orgId+".png"

        // QR payload: shop info, encrypted before encoding
        var infoJson = JSONObject()
        this.trycatch {
            infoJson.put("type","shop")
            infoJson.put("userId",loginBean.userId)
            // This is a substring check, so any orgType holding "store" uses storeAddress as
            // userName, and every other type uses supName.
            if (loginBean.orgType.contains("store")){
                infoJson.put("userName",loginBean.storeAddress)
            }else{
                infoJson.put("userName",loginBean.supName)
            }
            infoJson.put("orgId",orgId)
            infoJson.put("deptName",deptName)
            infoJson.put("crmCode",crmCode)
        }
        // Only the encrypted JSON string is encoded into the QR image.
        var content = this.trycatch {
            AESOperator.encrypt(infoJson.toString())
        }
        // The second block runs with the first block's result and only loads the image from
        // qrcodeFilePath after it has been created.
        exec({
            QRCodeUtil.createQRImage(content, 512, 512, null, qrcodeFilePath)
        },{
            ImageDisplayUtil.setImgByUrl(findViewById<ImageView>(R.id.ivQrcode),qrcodeFilePath,null, ImageDisplayUtil.IMAGE_SIZE.M,null)
        })
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against findViewById, so clicks from any other view do
        // nothing.
        if (v == findViewById<TextView>(R.id.tvShareWX)){
           share()
        }else if (v == findViewById<TextView>(R.id.tvSaveImg)){
            save()
        }
    }

    private fun share(){
        var ok = false
        exec({
            // The millisecond timestamp gives each share a new file name, such as
            // 1700000000000_myqrcode.jpg in the external cache directory.
            var path = "${externalCacheDir}${File.separator}${System.currentTimeMillis()}_myqrcode.jpg"
            var f = File(path)
            if (f.exists()){
                f.delete()
            }
            this@MyQrcodeActivity4_0.trycatch{
                var out =  FileOutputStream(f)
                // The bitmap takes the layout's current measured size and is drawn from that view.
                var bmp = Bitmap.createBitmap(findViewById<RelativeLayout>(R.id.lyQrcode).width,findViewById<RelativeLayout>(R.id.lyQrcode).height, Bitmap.Config.ARGB_8888)
                var canvas = Canvas(bmp)
                findViewById<RelativeLayout>(R.id.lyQrcode).draw(canvas)
                bmp.compress(Bitmap.CompressFormat.JPEG,100,out)
                out.flush()
                out.close()
                // ok is set only after the JPEG is written and the stream is closed, so a failure
                // anywhere in this block leaves ok false.
                ok = true
            }
            path
        },{
            // If the write failed, sharing stops and no router call is made.
            if (!ok) return@exec
            CorRouter.getCorRouter().getmClient().invoke<Boolean, Any>(context, CorUri("CorComponentShare", CorUri.Patten.ENUM.method,"shareImageWechat",
                    CorUri.Param("imagePath",it)),object : RouterCallback{
                override fun callback(result: RouterCallback.Result) {

                }

            })
        })
    }

    private fun save(){
        // The layout is captured before exec, and only the resulting bitmap goes to the save
        // block.
        var bmp = Bitmap.createBitmap(findViewById<RelativeLayout>(R.id.lyQrcode).width,findViewById<RelativeLayout>(R.id.lyQrcode).height, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bmp)
        findViewById<RelativeLayout>(R.id.lyQrcode).draw(canvas)
        exec({
            ImageDisplayUtil.saveImage(this@MyQrcodeActivity4_0, bmp, "${System.currentTimeMillis()}")
        },{
            // The Boolean returned by saveImage chooses between the success and failure messages.
            var result:Boolean = it
            SnackbarUtils.showTSnackBarNoStatusBar(this,findViewById<View>(R.id.viewHook),if (result) getString(R.string.center_org_qrcode_save_success) else getString(R.string.center_org_qrcode_save_fail))
        })
    }

}
