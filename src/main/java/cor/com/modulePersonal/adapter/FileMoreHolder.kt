/*
 * Holder for FileAdapter rows whose itemType is not ItemNormal; binding leaves the
 * item_collection_file_more layout unchanged.
 */
package cor.com.modulePersonal.adapter

import android.view.View

import cor.com.modulePersonal.entity.FileBean

class FileMoreHolder(view: View) : FileBaseHolder(view) {
    override fun bindViewHolder(position: Int, item: FileBean) {

    }
}
