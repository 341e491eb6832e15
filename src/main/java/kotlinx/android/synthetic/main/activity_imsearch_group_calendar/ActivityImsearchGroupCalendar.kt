// The view accessors that kotlin-android-extensions generated for layout activity_imsearch_group_calendar (the plugin is gone
// from Kotlin 1.9): one property per view id on Activity, androidx Fragment and View.
@file:JvmName("ActivityImsearchGroupCalendarKt")
package kotlinx.android.synthetic.main.activity_imsearch_group_calendar

import android.app.Activity
import androidx.fragment.app.Fragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cor.com.module.views.TitleBar
import com.lanlatec.im.R

val Activity.im_search_group_msg_by_date_title: TitleBar get() = findViewById(R.id.im_search_group_msg_by_date_title)
val Fragment.im_search_group_msg_by_date_title: TitleBar get() = requireView().findViewById(R.id.im_search_group_msg_by_date_title)
val View.im_search_group_msg_by_date_title: TitleBar get() = findViewById(R.id.im_search_group_msg_by_date_title)

val Activity.rvCalendar: RecyclerView get() = findViewById(R.id.rvCalendar)
val Fragment.rvCalendar: RecyclerView get() = requireView().findViewById(R.id.rvCalendar)
val View.rvCalendar: RecyclerView get() = findViewById(R.id.rvCalendar)
