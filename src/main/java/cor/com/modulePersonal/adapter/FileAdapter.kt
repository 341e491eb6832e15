/*
 * Swipe-menu adapter for a FileBean list that chooses the row layout and holder from each item's
 * itemType. Items whose itemType equals CollectionType.ItemNormal get item_collection_file and
 * FileNormalHolder, and all other items get item_collection_file_more and FileMoreHolder. Binding
 * goes through FileBaseHolder.bindViewHolder. The constructor's type argument decides whether rows
 * get a delete view in the swipe menu.
 */
package cor.com.modulePersonal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.selvono.xsimple.swipe.SwipeMenuAdapter

import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import cor.com.modulePersonal.R
import cor.com.modulePersonal.entity.CollectionType
import cor.com.modulePersonal.entity.FileBean

class FileAdapter(context: Context, private val fileList: List<FileBean>, private val type: Int) :
    SwipeMenuAdapter<FileBean, BaseViewHolder>(fileList) {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getSwipeItemViewType(position: Int): Int {
        return fileList[position].itemType
    }

    override fun onCreateContentView(parent: FrameLayout, viewType: Int): View {
        val inflate = if (viewType == CollectionType.ItemNormal) {
            mInflater.inflate(R.layout.item_collection_file, parent, false)
        } else {
            mInflater.inflate(R.layout.item_collection_file_more, parent, false)
        }
        return inflate
    }

    /**
     * Only type 0 adds layout_file_delete as the single right-side swipe view; any other type
     * returns an empty array, so there is no right menu.
     */
    override fun onCreateRightView(position: Int): Array<out View> {
        if (type == 0) {
            val rightView = mInflater.inflate(R.layout.layout_file_delete, null, false)
            return arrayOf(rightView)
        }
        return arrayOf()
    }

    override fun getSubfield(position: Int): String? {
        return null
    }

    override fun onCompatCreateViewHolder(realContentView: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == CollectionType.ItemNormal) {
            FileNormalHolder(realContentView)
        } else FileMoreHolder(realContentView)
    }

    /**
     * The cast holds because onCompatCreateViewHolder creates only FileBaseHolder subclasses.
     */
    override fun onCompatBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as FileBaseHolder).bindViewHolder(position, fileList[position])
    }

}
