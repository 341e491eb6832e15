/*
 * Wraps Toast in a member Context extension usable only inside ToastUtils scope.
 */
package cor.com.module.util

import android.content.Context
import android.widget.Toast

class ToastUtils {
    fun Context.toast(message: String = "", duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(this, message, duration).show()
    }
}
