// Stands in for anko-commons' toast (org.jetbrains.anko, not served): a short toast of the text.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
