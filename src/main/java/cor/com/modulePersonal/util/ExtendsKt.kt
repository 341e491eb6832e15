/*
 * Extension helpers for background work, exception capture and listener wiring, plus a standalone
 * sequence demo. exec and trycatch wrap a block on any receiver. setListener and setChildListener
 * turn BaseQuickAdapter click callbacks into lambdas that receive the position. The
 * AppCompatEditText setListener reports the text length on every change.
 */
package cor.com.modulePersonal.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter
import cor.com.module.widget.recycleview.adapter.BaseViewHolder

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs block on the RxJava io scheduler and hands its result to rtn on the Android main thread; an
 * error is only printed. The receiver is returned at once, before block has finished.
 */
inline fun <T, R> T.exec(crossinline block: T.() -> R, crossinline rtn: (R) -> Unit): T
{
    Observable.create(ObservableOnSubscribe<R> { it.onNext(block(this)) })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ rtn(it) }, { it.printStackTrace() })

    return this
}

/**
 * Returns block's result, or null after printing the stack trace if any Throwable is raised.
 */
inline fun <T, R : Any> T.trycatch(block: T.() -> R): R?
{
    return try
    {
        block()
    }
    catch (t: Throwable)
    {
        t.printStackTrace()
        null
    }
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setListener(itemClick: (pos: Int) -> Unit)
{
    this.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener
    {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)
        {
            itemClick(position)
        }
    }
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setChildListener(
    itemChildClick: (view: View, pos: Int) -> Unit
)
{
    this.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener
    {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)
        {
            itemChildClick(view!!, position)
        }
    }
}

fun AppCompatEditText.setListener(block: (length: Int) -> Unit)
{
    this.addTextChangedListener(
        object : TextWatcher
        {
            override fun afterTextChanged(s: Editable)
            {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {
            }

            // Reports the full length after each edit: typing a third character gives 3, and
            // deleting everything gives 0.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {
                block(s.length)
            }
        }
    )
}


/**
 * The sequence is lazy, so filter and map run only when toList pulls elements, after the heading
 * prints, and each word passes through both before the next word starts. The and fox fail the
 * length check, while quick, brown, jumps and over give [5, 5, 5, 4]. take(4) then stops the
 * sequence before lazy and dog are read.
 */
fun main()
{
    val numbersSequence = "The quick brown fox jumps over the lazy dog".split(" ").asSequence()
        .filter {
            println("filter: $it")
            it.length > 3
        }
        .map {
            println("map length: ${it.length}")
            it.length
        }
        .take(4)

    println("Lengths of first 4 words longer than 3 chars")
    println(numbersSequence.toList())
}
