/*
 * Loads bookmarked posts and pushes them to an attached view through lazily created LiveData. Call
 * attachView before onUiReady so that results have a view to reach. onUiReady ties the view to the
 * LiveData for the owner's lifecycle, then starts a load. The load reads bookmark rows on the IO
 * dispatcher, resolves each post id through the repository, and sets the list on the main thread.
 * Click and message calls are forwarded to the view and do nothing when no view is attached.
 */
package app.bookmark

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.bookmark.contract.BookmarkView
import app.bookmark.contract.BookmarkViewModel
import app.repository.PostRepository
import app.repository.ServiceHub
import bookmark.Bookmark
import mvp.MvpView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookmarkViewModelImpl : ViewModel(), BookmarkViewModel {

    val repository = PostRepository.INSTANCE
    val bookmarksHolder = lazy(LiveDataFactory)
    var view: BookmarkView? = null

    override fun attachView(mvpView: MvpView) {
        view = mvpView as BookmarkView
    }

    override fun onUiReady(owner: LifecycleOwner) {
        bookmarksHolder.value.observe(owner, Observer {
            view?.displayBookmarks(it)
        })

        getBookMarks()
    }

    override fun getBookMarks() {
        viewModelScope.launch(Dispatchers.IO) {
            val bookmarks = ServiceHub.Services.getDatabase().bookmarkDao().getAll()
            val result =
                bookmarks.mapNotNull {
                    repository.getItemById(it.postId)
                }
            withContext(Dispatchers.Main) {
                bookmarksHolder.value.value = result
            }
        }
    }

    override fun findBookmark(postId: String): Bookmark = repository.getBookmark(postId)

    override fun onPostClicked(postId: String) {
        view?.onTapPost(postId)
    }

    override fun onPostActionClicked(postId: String) {
        view?.onTapPostOptions(postId)
    }

    override fun showMessage(message: String) {
        view?.showMessage(message)
    }

    override fun showError(message: String) {
        view?.showError(message)
    }
}
