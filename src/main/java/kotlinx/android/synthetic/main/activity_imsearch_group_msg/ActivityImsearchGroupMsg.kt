// The view accessors that kotlin-android-extensions generated for layout activity_imsearch_group_msg (the plugin is gone
// from Kotlin 1.9): one property per view id on Activity, androidx Fragment and View.
@file:JvmName("ActivityImsearchGroupMsgKt")
package kotlinx.android.synthetic.main.activity_imsearch_group_msg

import android.app.Activity
import androidx.fragment.app.Fragment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatec.im.R

/**
 * Each read searches the activity's content again, so code that attaches a TextWatcher once should
 * hold the returned EditText rather than reading the property repeatedly.
 */
val Activity.im_search_group_msg_et_search_filter: EditText get() = findViewById(R.id.im_search_group_msg_et_search_filter)
/**
 * Needs the fragment's view to exist; requireView() throws before onCreateView has returned one
 * and after onDestroyView.
 */
val Fragment.im_search_group_msg_et_search_filter: EditText get() = requireView().findViewById(R.id.im_search_group_msg_et_search_filter)
val View.im_search_group_msg_et_search_filter: EditText get() = findViewById(R.id.im_search_group_msg_et_search_filter)

val Activity.im_tv_cancel_search: TextView get() = findViewById(R.id.im_tv_cancel_search)
val Fragment.im_tv_cancel_search: TextView get() = requireView().findViewById(R.id.im_tv_cancel_search)
val View.im_tv_cancel_search: TextView get() = findViewById(R.id.im_tv_cancel_search)

/**
 * The non-null type is a promise, not a check made here: when the layout lacks this id, the read
 * fails with an exception instead of yielding null.
 */
val Activity.im_rv_group_search_result_list: RecyclerView get() = findViewById(R.id.im_rv_group_search_result_list)
val Fragment.im_rv_group_search_result_list: RecyclerView get() = requireView().findViewById(R.id.im_rv_group_search_result_list)
val View.im_rv_group_search_result_list: RecyclerView get() = findViewById(R.id.im_rv_group_search_result_list)
