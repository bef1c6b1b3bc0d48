/*
 * Holds the current search keyword, plus a last keyword that changes only when new text is longer
 * and contains it.
 */
package com.example.home.ui.sub_page.ball_news.child.search.model

/**
 * @desc    :  搜索keyWord
 */
data class SearchKeyWord(private var mKeyWord: String = "", private var mLastKeyWord: String = "") {
    fun setKeyWord(keyWord: String): SearchKeyWord {
        this.mKeyWord = keyWord
        // Last "ab", new "abc" replaces it; new "x" leaves it.
        if (keyWord.length > mLastKeyWord.length && keyWord.contains(mLastKeyWord)) {
            mLastKeyWord = keyWord
        }
        return this
    }

    fun getCurrentKeyWord() = mKeyWord

}
