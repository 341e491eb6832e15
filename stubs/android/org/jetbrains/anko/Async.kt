// Stands in for anko-commons' async (org.jetbrains.anko, not served): runs the task on a
// background thread.
package org.jetbrains.anko

import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: java.lang.ref.WeakReference<T>)

private val ankoExecutor = Executors.newCachedThreadPool()

fun <T> T.async(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(java.lang.ref.WeakReference(this))
    return ankoExecutor.submit<Unit> { context.task() }
}
