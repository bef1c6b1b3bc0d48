/*
 * Holds the keyword state and the recent-search history for the search screen. keyWordFlow carries
 * the raw requests written by the fragment. addKeyWord turns a debounced value into a new
 * keyWordData and then records it through onSave. History lives in recentKeyWords: onReStore reads
 * it from persistence, and onCleared writes it back under SaveTag.
 */
package com.example.home.ui.sub_page.ball_news.child.search

import androidx.lifecycle.MutableLiveData
import com.example.framework.cache.JssCacheManager
import com.example.framework.ui.BaseViewModel
import com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord
import kotlinx.coroutines.flow.MutableStateFlow

class BallNewSearchViewModel : BaseViewModel() {

    /**
     * The same key is used to read history in onReStore and to write it in onCleared.
     */
    private val SaveTag = "BallNewSearchViewV2"

    /**
     * Starts with an empty SearchKeyWord, so an observer gets a value as soon as it starts
     * observing.
     */
    private val mKeyWordData = MutableLiveData<SearchKeyWord>(SearchKeyWord())

    private val mKeyWordFlow = MutableStateFlow("")

    /**
     * 搜索记录
     */
    private var mRecentKeyWords = MutableLiveData<MutableList<String>>(arrayListOf())


    val recentKeyWords: MutableLiveData<MutableList<String>>
        get() = mRecentKeyWords

    val keyWordData: MutableLiveData<SearchKeyWord>
        get() = mKeyWordData

    val keyWordFlow: MutableStateFlow<String>
        get() = mKeyWordFlow


    fun addKeyWord(str: String) {
        // postValue applies the new keyword on the main thread later, so observers see it after
        // this call returns.
        mKeyWordData.postValue(mKeyWordData.value?.setKeyWord(str))

        onSave()
    }

    fun onSave() {
        val keyWord = mKeyWordData.value?.getCurrentKeyWord() ?: ""
        var historyKeyWords = mRecentKeyWords.value ?: arrayListOf()
        val temp = arrayListOf<String>()
        temp.addAll(historyKeyWords)
        // 合法时，才参与
        if (keyWord.isNotEmpty()) {
            // Only the first matching entry is removed, and a match is an equal entry or a prefix
            // of the keyword. For example, with history [b, ab] and keyword "abc", "ab" at index 1
            // matches and is removed, and the result is [abc, b]. Longer entries stay: keyword
            // "ab" does not remove "abc".
            var currentPosition = -1
            for (index in temp.indices) {
                val value = temp[index]
                // 之前的词条包含的这次， 如 白鹿、白鹿仓 比如 白鹿在历史记录中，下次输入 白鹿仓
                // 这是会把 白鹿 在 历史记录中的 记录干掉， 保持最新的记录为 白鹿仓
                if (keyWord == value || keyWord.startsWith(value)) {
                    currentPosition = index
                    break
                }

            }
            if (currentPosition >= 0) temp.removeAt(currentPosition)
            if (temp.isEmpty()) temp.add(keyWord) else temp.add(0, keyWord)
        }
        // Posts a new list, so the LiveData never holds the instance that was read above.
        mRecentKeyWords.postValue(temp)

    }

    /**
     * 加载历史数据
     */
    fun onReStore() {
        // On failure, or when the stored value is not a List, the history is left as it was.
        JssCacheManager.getCacheFromPersistence(
            SaveTag,
            object : JssCacheManager.QueryListener22 {
                override fun onQuerySucceed(result: Any?) {
                    var temp = arrayListOf<String>()
                    if (result is List<*>) {
                        (result as MutableList<*>).forEach {
                            (it?.toString() ?: "").let {

                                // Null and empty entries are dropped, so restored history holds
                                // only non-empty strings.
                                if (it.isNotEmpty()) {
                                    temp.add(it)
                                }
                            }
                        }

                        mRecentKeyWords.postValue(temp)
                    }
                }

                override fun onQueryFailed() {

                }

            })
    }

    fun clearHistory() {
        mRecentKeyWords.postValue(arrayListOf())
    }

    fun onDeleteHistory(str: String) {
        // Removes the first equal entry from the observed list itself, then posts a copy so
        // observers receive a new instance.
        mRecentKeyWords.value?.remove(str)
        var temp = arrayListOf<String>()
        temp.addAll(mRecentKeyWords.value ?: arrayListOf())
        mRecentKeyWords.postValue(temp)
    }

    override fun onCleared() {
        super.onCleared()
        val temp = mRecentKeyWords.value
        // The only place this class writes history to storage, so changes are persisted when the
        // view model is cleared.
        JssCacheManager.savePersistence(SaveTag, temp)
    }


}
