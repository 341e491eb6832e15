// The view accessors that kotlin-android-extensions generated for layout fragment_org (the plugin is gone
// from Kotlin 1.9): one property per view id on Activity, androidx Fragment and View.
@file:JvmName("FragmentOrgKt")
package kotlinx.android.synthetic.main.fragment_org

import android.app.Activity
import androidx.fragment.app.Fragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cor.com.modulePersonal.R

val Activity.rvOrg: RecyclerView get() = findViewById(R.id.rvOrg)
val Fragment.rvOrg: RecyclerView get() = requireView().findViewById(R.id.rvOrg)
val View.rvOrg: RecyclerView get() = findViewById(R.id.rvOrg)

val Activity.viewHook: View get() = findViewById(R.id.viewHook)
val Fragment.viewHook: View get() = requireView().findViewById(R.id.viewHook)
val View.viewHook: View get() = findViewById(R.id.viewHook)
