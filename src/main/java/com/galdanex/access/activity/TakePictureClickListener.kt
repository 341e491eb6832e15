/*
 * Takes a photo when the view is clicked and shows it as a preview in place of the capture layout.
 * The fragment supplies the capture use case, the executor, the output path, the lens facing and
 * the camera. Once CameraX has saved the file, the callback switches to the UI thread. There the
 * saved image is decoded, possibly mirrored, turned upright and written back to the same path
 * before the preview layout is shown.
 */
package com.galdanex.access.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.galdanex.access.util.BitmapUtil
import java.io.File

class TakePictureClickListener(
    private val fragment: CameraFragment,
    private val lyPreview: RelativeLayout,
    private val lyTakePic: RelativeLayout,
    private val ivPreview: ImageView
) : View.OnClickListener {
    /**
     * If the fragment has no imageCapture yet, the click does nothing, including no flash.
     */
    override fun onClick(view: View) {   //拍照
        fragment.imageCapture?.let { imageCapture->
            // Create output file to hold the image
            val photoFile = File(fragment.mPath)

            // Setup image capture metadata
            val metadata = ImageCapture.Metadata().apply {
                // Mirror image when using the front camera
                isReversedHorizontal = fragment.lensFacing == CameraSelector.LENS_FACING_FRONT
            }

            // Create output options object which contains file + metadata
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()

            // Setup image capture listener which is triggered after photo has
            // been taken
            imageCapture.takePicture(
                outputOptions, fragment.cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                // Failures are only logged, so the capture layout stays visible and the preview
                // stays hidden.
                override fun onError(exc: ImageCaptureException) {
                    Log.e("CameraXBasic", "Photo capture failed: ${exc.message}", exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Falls back to the file URI when CameraX reports no saved URI.
                    val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                    Log.d("CameraXBasic", "Photo capture succeeded: $savedUri")

                    // The callback runs on the fragment's camera executor, so views may only be
                    // changed inside this runnable. If the activity is gone, the preview is never
                    // updated.
                    fragment.activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            // 显示缩略图
                            fun getRotationDegrees():Int{
                                // Uses 0 when there is no camera or camera info, which skips the
                                // mirror step.
                                val rotation =  fragment.camera?.cameraInfo?.sensorRotationDegrees
                                return rotation?:0
                            }
                            val rotationDegrees = getRotationDegrees()
                            var bitmapThumb =  fragment.activity?.contentResolver?.openInputStream(savedUri).use { BitmapFactory.decodeStream(it) }
                            // A sensor rotation of exactly 270 gets mirrored; 90, 0 or the
                            // fallback 0 do not.
                            if(rotationDegrees==270){
                                bitmapThumb = BitmapUtil.mirror(bitmapThumb)
                            }
                            // Landscape images are turned portrait: for example, a 4000x3000
                            // bitmap becomes 3000x4000 after rotating by 90.
                            if(bitmapThumb.width>bitmapThumb.height){
                                bitmapThumb = BitmapUtil.rotateBitmap(bitmapThumb,90)
                            }
                            // Overwrites the file CameraX wrote, so the file at mPath matches the
                            // shown thumbnail.
                            BitmapUtil.saveBmp(fragment.mPath,bitmapThumb)
                            lyPreview.visibility = View.VISIBLE
                            lyTakePic.visibility = View.GONE
                            ivPreview.setImageBitmap(bitmapThumb)
                        }
                    })
                }
            })

            // We can only change the foreground Drawable using API level 23+ API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Display flash animation to indicate that photo was captured
                fragment.container.postDelayed({
                    // This flash does not wait for the save: 100 ms after the click the container
                    // turns white for 50 ms.
                    fragment.container.foreground = ColorDrawable(Color.WHITE)
                    fragment.container.postDelayed(
                        object:Runnable{override fun run() {
                            fragment.container.foreground = null
                        }}, 50)
                }, 100)
            }
        }
    }
}
