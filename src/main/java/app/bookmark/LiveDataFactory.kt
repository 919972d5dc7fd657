package app.bookmark

import androidx.lifecycle.MutableLiveData
import post.Post

/**
 * Each call builds a new, empty MutableLiveData. The view model's lazy calls it once.
 */
val LiveDataFactory = {
    MutableLiveData<List<Post>>()
}
