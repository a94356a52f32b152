/*
 * Forwards each clicked view's tag through a subject that passes only the first click per second
 * to onClicked on the main thread. Clicks on views without a tag are ignored.
 */
package it.android.lorlavo.ui

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

abstract class DebounceItemClickListener : View.OnClickListener {
    private val viewPublishSubject = PublishSubject.create<Any>()

    init {
        viewPublishSubject
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { o -> onClicked(o) }
    }

    override fun onClick(v: View?) {
        if (v != null && v.tag != null)
            viewPublishSubject.onNext(v.tag)
    }

    abstract fun onClicked(tag: Any)
}
