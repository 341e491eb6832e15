// Stands in for anko-commons' ctx (org.jetbrains.anko, not served): the context itself.
package org.jetbrains.anko

import android.content.Context

val Context.ctx: Context get() = this
