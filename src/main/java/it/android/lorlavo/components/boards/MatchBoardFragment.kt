/*
 * Shows a match's board as a page inside MatchActivity's pager. When the page becomes visible it
 * subscribes to the activity's match BehaviorSubject. Each emission records the board and match
 * ids and pushes a signal into dataLoader. That signal is throttled and is dropped unless the
 * fragment is resumed, and one that gets through loads the banner and the messages. New-message
 * events for the same board reload only the messages, and the board id survives recreation through
 * the saved state.
 */
package it.android.lorlavo.components.boards

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.lorlavo.sdk.api.results.MatchDetailResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import it.android.lorlavo.R
import it.android.lorlavo.components.events.NewMessageReceivedEvent
import it.android.lorlavo.components.matches.MatchActivity

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class MatchBoardFragment : BoardDetailFragment() {

    object Args {
        const val BoardId = "board_id"
    }

    override fun getScreenName(): String {
        return "matches/id/board"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(Args.BoardId, boardId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            boardId = savedInstanceState.getInt(Args.BoardId)
        }

        // throttleFirst keeps the first signal in each 250 ms window. For example, signals at 0,
        // 100 and 300 ms cause loads at 0 and 300. Signals that arrive while the fragment is not
        // resumed are discarded, not deferred.
        dataLoader.throttleFirst(250, TimeUnit.MILLISECONDS, Schedulers.io())
                .filter {
                    return@filter lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loadBanner()
                    loadMessages()
                }
    }

    companion object {
        fun newInstance(): Fragment {
            val fragment = MatchBoardFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onVisibleInViewPager() {
        Timber.v("onVisibleInViewPager")
        // The host's subject is looked up once and then cached. The cast requires a MatchActivity
        // host, and a detached activity leaves it null for the !! below.
        if (matchObservable == null) {
            activity?.let {
                matchObservable = (it as MatchActivity).boardObservable
            }
        }
        message.requestFocus()
        // The old subscription is disposed first so repeated visibility does not stack
        // subscribers. Because the subject replays its latest value, a reload is triggered at once
        // when a match is already known.
        disposable?.dispose()
        disposable = matchObservable!!.subscribe(
                {
                    boardId = it.board.id
                    matchId = it.match.id
                    dataLoader.onNext(true)
                }, Timber::e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessageReceived(event: NewMessageReceivedEvent) {
        // The comparison uses the board id from the latest match emission or the restored state.
        if (event.boardId != boardId) {
            Timber.v("Not reloading since the message refers to another board.")
            return
        }
        loadMessages()
    }

    override fun loadMessages() {
        Timber.i("showing messages")
        // Each call swaps in a fresh BoardItemsFragment for the current boardId.
        // commitAllowingStateLoss lets this run after the state has been saved, at the cost of the
        // change being lost if the fragment is then recreated.
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.fl,
                        BoardItemsFragment.newInstance(this.boardId),
                        BoardItemsFragment.TAG)
                .commitAllowingStateLoss()
    }

    override fun onStop() {
        super.onStop()
        // Stops listening to match updates while stopped, and onVisibleInViewPager subscribes
        // again.
        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    private var disposable: Disposable? = null
    private var matchId: Int? = null
    private var matchObservable: BehaviorSubject<MatchDetailResult>? = null
    /**
     * As a PublishSubject it replays nothing, so only signals sent after the onCreate subscription
     * can trigger a load.
     */
    private val dataLoader = PublishSubject.create<Boolean>()
}
