/*
 * Fills an item_collection_file row through the holder's chained setters: an icon that
 * FileUtils.getFileIcon picks from the file name, plus filename, createtime and size as text.
 */
package cor.com.modulePersonal.adapter

import android.view.View

import com.selvono.xsimple.FileUtils

import cor.com.modulePersonal.R
import cor.com.modulePersonal.entity.FileBean

class FileNormalHolder(view: View) : FileBaseHolder(view) {
    override fun bindViewHolder(position: Int, item: FileBean) {
        this.setImageResource(R.id.ivFileType, FileUtils.getFileIcon(item.filename))
            .setText(R.id.tvFileName, item.filename)
            .setText(R.id.tvFileTime, item.createtime)
            .setText(R.id.tvFileSize, item.size)
    }
}
