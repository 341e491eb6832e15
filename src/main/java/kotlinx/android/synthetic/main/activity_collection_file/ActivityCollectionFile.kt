// The view accessors that kotlin-android-extensions generated for layout activity_collection_file (the plugin is gone
// from Kotlin 1.9): one property per view id on Activity, androidx Fragment and View.
@file:JvmName("ActivityCollectionFileKt")
package kotlinx.android.synthetic.main.activity_collection_file

import android.app.Activity
import androidx.fragment.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cor.com.modulePersonal.R

/**
 * Every read runs findViewById again with no caching, so code that touches the view often should
 * keep the result in a local val.
 */
val Activity.ivFileSearch: ImageView get() = findViewById(R.id.ivFileSearch)
/**
 * Goes through requireView(), which throws IllegalStateException while the fragment has no view,
 * so read it only between onCreateView and onDestroyView.
 */
val Fragment.ivFileSearch: ImageView get() = requireView().findViewById(R.id.ivFileSearch)
val View.ivFileSearch: ImageView get() = findViewById(R.id.ivFileSearch)

val Activity.ivFileTop: ImageView get() = findViewById(R.id.ivFileTop)
val Fragment.ivFileTop: ImageView get() = requireView().findViewById(R.id.ivFileTop)
val View.ivFileTop: ImageView get() = findViewById(R.id.ivFileTop)

val Activity.ivFileBack: ImageView get() = findViewById(R.id.ivFileBack)
val Fragment.ivFileBack: ImageView get() = requireView().findViewById(R.id.ivFileBack)
val View.ivFileBack: ImageView get() = findViewById(R.id.ivFileBack)

/**
 * The declared type is not checked against the layout; if the view under this id is of another
 * class, the read fails with ClassCastException.
 */
val Activity.rvFiles: RecyclerView get() = findViewById(R.id.rvFiles)
val Fragment.rvFiles: RecyclerView get() = requireView().findViewById(R.id.rvFiles)
val View.rvFiles: RecyclerView get() = findViewById(R.id.rvFiles)

/**
 * On a View receiver the search covers only that view and its descendants, so calling it outside
 * this layout's tree finds nothing and the read fails.
 */
val Activity.lyNoFile: LinearLayout get() = findViewById(R.id.lyNoFile)
val Fragment.lyNoFile: LinearLayout get() = requireView().findViewById(R.id.lyNoFile)
val View.lyNoFile: LinearLayout get() = findViewById(R.id.lyNoFile)
