package cor.com.modulePersonal.entity

import com.solsavan.engine.LogicEngine
import cor.com.module.util.FilePathUtils

/**
 * The user's own avatar kept on the device, as "<user id>.jpg" in the head directory.
 */
class MyImage {

    fun writeBitmap(bytes: ByteArray): Boolean {
        val dir = FilePathUtils.getSDIntance().mkdirsSubFile("/head")
        return FilePathUtils.byte2File(bytes, dir, LogicEngine.getInstance().user.id + ".jpg")
    }
}
