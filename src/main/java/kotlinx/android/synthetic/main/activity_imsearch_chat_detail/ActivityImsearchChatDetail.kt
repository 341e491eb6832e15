// The view accessors that kotlin-android-extensions generated for layout activity_imsearch_chat_detail (the plugin is gone
// from Kotlin 1.9): one property per view id on Activity, androidx Fragment and View.
@file:JvmName("ActivityImsearchChatDetailKt")
package kotlinx.android.synthetic.main.activity_imsearch_chat_detail

import android.app.Activity
import androidx.fragment.app.Fragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cor.com.module.views.TitleBar
import com.lanlatec.im.R

val Activity.im_search_chat_title_bar: TitleBar get() = findViewById(R.id.im_search_chat_title_bar)
val Fragment.im_search_chat_title_bar: TitleBar get() = requireView().findViewById(R.id.im_search_chat_title_bar)
val View.im_search_chat_title_bar: TitleBar get() = findViewById(R.id.im_search_chat_title_bar)

val Activity.rv_im_search_chat_detail: RecyclerView get() = findViewById(R.id.rv_im_search_chat_detail)
val Fragment.rv_im_search_chat_detail: RecyclerView get() = requireView().findViewById(R.id.rv_im_search_chat_detail)
val View.rv_im_search_chat_detail: RecyclerView get() = findViewById(R.id.rv_im_search_chat_detail)
