/*
 * Runs the camera UI inside CameraActivity. onViewCreated resolves the output path, wires the
 * take, retake and use buttons, and then binds CameraX asynchronously. The take button passes the
 * fragment and its preview views to TakePictureClickListener. Retake only switches the layouts
 * back. Use posts a CameraEvent carrying mPath, which CameraActivity turns into a success result.
 * imageCapture and camera stay null until binding finishes, and cameraExecutor exists from
 * onViewCreated until onDestroyView.
 */
package com.galdanex.access.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.galdanex.access.events.CameraEvent
import com.galdanex.access.events.CameraInit
import com.selvono.xsimple.ijomoo.R
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val TAG = "CameraFragment"

/**
 * CameraActivity's camera on CameraX: preview, take (TakePictureClickListener writes the picture
 * to the activity's "path"), then use it (CameraEvent) or take another. CameraInit tells that the
 * camera is bound.
 */
class CameraFragment : Fragment() {
    /**
     * Null until the listener in bindCamera builds it, and it stays null if the provider cannot be
     * obtained or binding throws.
     */
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null
    /**
     * Read only while binding, so a change takes effect on the next bindCamera call.
     */
    var lensFacing = CameraSelector.LENS_FACING_BACK
    lateinit var mPath: String
    lateinit var cameraExecutor: ExecutorService
    lateinit var container: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        container = inflater.inflate(R.layout.jm_fragment_camera, parent, false) as FrameLayout
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the starting intent has no "path" extra, this falls back to camera.jpg in the app
        // cache, so mPath is set before any button can read it.
        mPath = requireActivity().intent.getStringExtra("path") ?: File(requireContext().cacheDir, "camera.jpg").absolutePath
        cameraExecutor = Executors.newSingleThreadExecutor()
        val lyPreview = view.findViewById<RelativeLayout>(R.id.ly_preview)
        val lyTakePic = view.findViewById<RelativeLayout>(R.id.ly_take_pic)
        view.findViewById<View>(R.id.camera_take).setOnClickListener(
            TakePictureClickListener(this, lyPreview, lyTakePic, view.findViewById<ImageView>(R.id.iv_preview)))
        // Retake hides the preview layout and shows the capture layout again; it does not delete
        // the file at mPath.
        view.findViewById<View>(R.id.camera_retake).setOnClickListener {
            lyPreview.visibility = View.GONE
            lyTakePic.visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.camera_use).setOnClickListener {
            EventBus.getDefault().post(CameraEvent(true, false, mPath))
        }
        bindCamera(view.findViewById(R.id.camera_surface))
    }

    private fun bindCamera(surfaceView: SurfaceView) {
        // getInstance can throw IllegalStateException. In that case the method logs and returns
        // without binding or posting CameraInit, so CameraActivity keeps its cover view visible.
        val future = try {
            ProcessCameraProvider.getInstance(requireContext())
        } catch (e: IllegalStateException) {
            Log.e(TAG, "no camera", e)
            return
        }
        future.addListener({
            try {
                val provider = future.get()
                val preview = Preview.Builder().build()
                // The SurfaceView is sized to the resolution CameraX requests, for example
                // 1280x720, before its surface is handed over. The result callback ignores the
                // outcome.
                preview.setSurfaceProvider(ContextCompat.getMainExecutor(requireContext())) { request ->
                    surfaceView.holder.setFixedSize(request.resolution.width, request.resolution.height)
                    request.provideSurface(surfaceView.holder.surface, cameraExecutor) { }
                }
                imageCapture = ImageCapture.Builder().build()
                // Clears any use cases bound earlier, so a repeated bind does not conflict with
                // ones already attached.
                provider.unbindAll()
                camera = provider.bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, imageCapture)
                // Posted only after bindToLifecycle returns, and this is what hides
                // CameraActivity's background view.
                EventBus.getDefault().post(CameraInit())
            } catch (e: Exception) {
                Log.e(TAG, "camera not bound", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shut down here because the executor is created in onViewCreated and serves only the
        // surface callbacks.
        cameraExecutor.shutdown()
    }
}
