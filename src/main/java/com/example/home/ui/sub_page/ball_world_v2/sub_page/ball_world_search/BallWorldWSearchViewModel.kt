/*
 * Keeps the search screen's state: the current keyword object, a StateFlow of submitted text, and
 * the recent-keyword history. addKeyWord updates the keyword and calls onSave, which rebuilds the
 * history with that keyword first. Delete and clear post replacement lists. onReStore loads a
 * persisted list, and onCleared writes the list back under the same tag.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search

import androidx.lifecycle.MutableLiveData
import com.example.framework.cache.JssCacheManager
import com.example.framework.ui.BaseViewModel
import com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord
import kotlinx.coroutines.flow.MutableStateFlow

class BallWorldWSearchViewModel : BaseViewModel() {
    /**
     * This cache key is used for both loading and saving history.
     */
    private val SaveTag = "BallWorldWSearchViewModel"
    private val mKeyWordData = MutableLiveData(SearchKeyWord())
    private val mKeyWordFlow = MutableStateFlow("")
    private var mRecentKeyWords = MutableLiveData<MutableList<String>>(mutableListOf())
    fun addKeyWord(str: String) {
        mKeyWordData.postValue(mKeyWordData.value?.setKeyWord(str))
        onSave()
    }

    /**
     * Builds a fresh list from the current history. For example, with history [ab, x] and keyword
     * "abc", "ab" is a prefix of "abc", so it is removed and the result is [abc, x]. Only the
     * first match is removed, and an empty keyword leaves the history as it is.
     */
    fun onSave() {
        val str = mKeyWordData.value?.getCurrentKeyWord() ?: ""
        val recentKeyWords = mRecentKeyWords.value ?: listOf()
        val mList = mutableListOf<String>()
        mList.addAll(recentKeyWords)
        if (str.isNotEmpty()) {
            // Drop the first earlier entry that equals or is a prefix of the new keyword
            var index = -1
            for (index0 in mList.indices) {
                val k = mList[index0]
                if (str == k || str.startsWith(k)) {
                    index = index0
                    break
                }
            }
            if (index >= 0) {
                mList.removeAt(index)
            }
            if (mList.isEmpty()) {
                mList.add(str)
            } else {
                mList.add(0, str)
            }
        }
        mRecentKeyWords.postValue(mList)
    }

    val recentKeyWords: MutableLiveData<MutableList<String>>
        get() = mRecentKeyWords
    val keyWordData: MutableLiveData<SearchKeyWord>
        get() = mKeyWordData
    /**
     * Exposed as mutable because the fragment writes submitted text into it directly.
     */
    val keyWordFlow: MutableStateFlow<String> = mKeyWordFlow

    fun onReStore() {
        JssCacheManager.getCacheFromPersistence(SaveTag, object : JssCacheManager.QueryListener22 {
            override fun onQueryFailed() {
            }


            override fun onQuerySucceed(o: Any?) {
                // Only a List is accepted. Each element becomes a string and empty ones are
                // dropped, while any other result leaves the history unchanged.
                if (o is List<*>) {
                    val keyWords = o.map {
                        return@map it?.toString() ?: ""
                    }.filter {
                        return@filter it.isNotEmpty()
                    }
                    mRecentKeyWords.postValue(ArrayList(keyWords))
                }

            }

        })
    }

    fun clearHistory() {
        mRecentKeyWords.postValue(mutableListOf())
    }

    fun onDeleteHistory(str: String) {
        // Removes the entry from the current list in place, then posts a copy so observers get a
        // new list object.
        val mList = mRecentKeyWords.value
        mList?.remove(str)
        val copy = mutableListOf<String>().let {
            it.addAll(mList ?: emptyList())
            it
        }
        mRecentKeyWords.postValue(copy)
    }

    override fun onCleared() {
        super.onCleared()
        val recentKeyWords = mRecentKeyWords.value
        // History is written to persistence only here, when the view model is destroyed.
        JssCacheManager.savePersistence(SaveTag, recentKeyWords)
    }
}
