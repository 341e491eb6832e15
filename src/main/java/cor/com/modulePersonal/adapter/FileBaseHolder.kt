/*
 * Shared base class that lets FileAdapter bind either row holder through one call, passing the
 * position and its FileBean.
 */
package cor.com.modulePersonal.adapter

import android.view.View

import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import cor.com.modulePersonal.entity.FileBean

abstract class FileBaseHolder(view: View) : BaseViewHolder(view) {
    abstract fun bindViewHolder(position: Int, item: FileBean)
}
