/*
 * Lets the user pick one company code from the current user's `bukrs` list and saves the choice
 * per user through LitePal. On create, the saved `SupBukr` row marks the matching item as selected
 * and moves it to the top. Tapping a row moves the selection, which is tracked in `selIndex`. The
 * use button writes the selected entry back to the row, stores it in `SystemController` and posts
 * `UpdateBukrEvent`.
 */
package com.calnelor.home.msy.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelor.home.msy.R
import com.calnelor.home.msy.adapter.BukrAdapter
import com.calnelor.home.msy.table.SupBukr
import com.solsavan.controller.SystemController
import com.solsavan.database.table.MemberForSup
import com.solsavan.engine.LogicEngine
import com.solsavan.event.UpdateBukrEvent
import cor.com.module.util.StatusBarUtils
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class BukrSelectActivity : AppCompatActivity(),View.OnClickListener {

    lateinit var adapter : BukrAdapter
    lateinit var list : List<MemberForSup>
    /**
     * Index into `list` of the selected entry; it stays 0 when no saved code matches, so the use
     * button then takes the first item.
     */
    var selIndex = 0
    lateinit var supBukr : SupBukr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefault(this)
        setContentView(R.layout.activity_bukr_select)
        findViewById<RelativeLayout>(R.id.lyClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvUse).setOnClickListener(this)
        initRecyclerView()
    }

    private fun initRecyclerView(){

        adapter = BukrAdapter()

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvBukr).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvBukr).adapter = adapter

        list = LogicEngine.getInstance().user.bukrs

        // Finds the saved row for this user, or builds an unsaved one with only `userId` set, so
        // `save()` later inserts it.
        supBukr = LitePal.where("userId = ?", LogicEngine.getInstance().user.userId ).findFirst(SupBukr::class.java)
            ?: SupBukr().also { it.userId = LogicEngine.getInstance().user.userId }

        // Only the item whose code equals the saved `bukrCode` is flagged; every other item is
        // cleared.
        for ((i, bukr) in list.withIndex()){
            if (bukr.getCode().equals(supBukr.bukrCode)) {
                bukr.isSelect = true
                selIndex = i
            }else{
                bukr.isSelect = false
            }
        }

        // Move the currently saved company to the top of the list
        Collections.swap(list, selIndex, 0)
        selIndex = 0

        adapter.setNewData(list)

        adapter.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener{
            // `i` is the adapter position, which matches the index in `list` because `setNewData`
            // was given this same list.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                for (index in list.indices){
                    list[index].isSelect = index == i
                }

                selIndex = i

                // Redraws all rows so the old selection icon is cleared along with the new one
                // being shown.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onClick(v: View?) {

        if (v == findViewById<RelativeLayout>(R.id.lyClose)){

            finish()

        }else if (v == findViewById<TextView>(R.id.tvUse)){

            // Takes the code and name from the entry at `selIndex`, even if the user never tapped
            // a row.
            supBukr.bukrCode = list[selIndex].getCode()
            supBukr.name = list[selIndex].getName()
            supBukr.save()

            SystemController.memberForSup = list[selIndex]

            EventBus.getDefault().post(UpdateBukrEvent())

            finish()
        }

    }
}
