// The view accessors that kotlin-android-extensions generated for layout activity_org_emp_add (the plugin is gone
// from Kotlin 1.9): one property per view id on Activity, androidx Fragment and View.
@file:JvmName("ActivityOrgEmpAddKt")
package kotlinx.android.synthetic.main.activity_org_emp_add

import android.app.Activity
import androidx.fragment.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import cor.com.modulePersonal.R

/**
 * Resolves against cor.com.modulePersonal.R, so the id must come from a layout in that module's
 * resources.
 */
val Activity.tvEmpAdd: TextView get() = findViewById(R.id.tvEmpAdd)
/**
 * Throws IllegalStateException through requireView() when the fragment's view is not created or
 * has been destroyed.
 */
val Fragment.tvEmpAdd: TextView get() = requireView().findViewById(R.id.tvEmpAdd)
val View.tvEmpAdd: TextView get() = findViewById(R.id.tvEmpAdd)

/**
 * Typed as ImageView; if the layout holds another class under this id, reading it throws
 * ClassCastException.
 */
val Activity.edtClear: ImageView get() = findViewById(R.id.edtClear)
val Fragment.edtClear: ImageView get() = requireView().findViewById(R.id.edtClear)
val View.edtClear: ImageView get() = findViewById(R.id.edtClear)

/**
 * Typed as AppCompatEditText, a subclass of EditText, so the layout must hold that class or one of
 * its subclasses under this id.
 */
val Activity.edtEmpSearch: AppCompatEditText get() = findViewById(R.id.edtEmpSearch)
val Fragment.edtEmpSearch: AppCompatEditText get() = requireView().findViewById(R.id.edtEmpSearch)
val View.edtEmpSearch: AppCompatEditText get() = findViewById(R.id.edtEmpSearch)

/**
 * A lookup from the activity searches its whole content, while the View version searches only
 * below its receiver.
 */
val Activity.lyEmpAddRoot: LinearLayout get() = findViewById(R.id.lyEmpAddRoot)
val Fragment.lyEmpAddRoot: LinearLayout get() = requireView().findViewById(R.id.lyEmpAddRoot)
val View.lyEmpAddRoot: LinearLayout get() = findViewById(R.id.lyEmpAddRoot)

val Activity.ivSearch: ImageView get() = findViewById(R.id.ivSearch)
val Fragment.ivSearch: ImageView get() = requireView().findViewById(R.id.ivSearch)
val View.ivSearch: ImageView get() = findViewById(R.id.ivSearch)

/**
 * Each access repeats the search, so setting an adapter and later reading it back goes through two
 * separate lookups of the same view.
 */
val Activity.rvEmpSearch: RecyclerView get() = findViewById(R.id.rvEmpSearch)
val Fragment.rvEmpSearch: RecyclerView get() = requireView().findViewById(R.id.rvEmpSearch)
val View.rvEmpSearch: RecyclerView get() = findViewById(R.id.rvEmpSearch)

val Activity.lyEmpAlreadyExist: LinearLayout get() = findViewById(R.id.lyEmpAlreadyExist)
val Fragment.lyEmpAlreadyExist: LinearLayout get() = requireView().findViewById(R.id.lyEmpAlreadyExist)
val View.lyEmpAlreadyExist: LinearLayout get() = findViewById(R.id.lyEmpAlreadyExist)

val Activity.lyEmpAddBottom: LinearLayout get() = findViewById(R.id.lyEmpAddBottom)
val Fragment.lyEmpAddBottom: LinearLayout get() = requireView().findViewById(R.id.lyEmpAddBottom)
val View.lyEmpAddBottom: LinearLayout get() = findViewById(R.id.lyEmpAddBottom)

val Activity.lyEmpSearchNoResult: LinearLayout get() = findViewById(R.id.lyEmpSearchNoResult)
val Fragment.lyEmpSearchNoResult: LinearLayout get() = requireView().findViewById(R.id.lyEmpSearchNoResult)
val View.lyEmpSearchNoResult: LinearLayout get() = findViewById(R.id.lyEmpSearchNoResult)

/**
 * Typed as plain View, so only View methods are available without a cast.
 */
val Activity.viewBlank: View get() = findViewById(R.id.viewBlank)
val Fragment.viewBlank: View get() = requireView().findViewById(R.id.viewBlank)
/**
 * Shares its name with the Activity extension; inside a custom View subclass, the View version
 * applies with this as receiver.
 */
val View.viewBlank: View get() = findViewById(R.id.viewBlank)
