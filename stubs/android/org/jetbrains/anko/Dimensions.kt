// Stands in for anko-commons' dip (org.jetbrains.anko, not served): dp to whole pixels.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
