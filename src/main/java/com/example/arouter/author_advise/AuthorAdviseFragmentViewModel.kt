/*
 * ViewModel for a paged, keyword-filtered author list. It posts one page of authors, built from
 * the current keyword and the base class's pageIndex, and sends the success or error result to
 * LiveData for the UI. The keyword sits in a StateFlow, which the request, the highlighter and the
 * relevance check all read, so each of them uses the latest keyword. Helpers strip HTML markup,
 * highlight characters that match the keyword's characters without regard to case, and test
 * whether a name shares any character with the keyword.
 */
package com.example.arouter.author_advise

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import cn.hutool.core.text.StrBuilder
import com.blankj.utilcode.util.LogUtils
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.AdviseAuthor
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.framework.utils.JssSpannableString
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AuthorAdviseFragmentViewModel : SimpleList2PageViewModel() {

    /**
     * Holds either a ListViewModel.Succeed page or a ListViewModel.Error. postValue is used
     * because the request finishes inside a coroutine.
     */
    private var mData = MutableLiveData<ListViewModel>()

    /**
     * 关键字搜索
     */
    private var searchKeyWord = MutableStateFlow("")

    /**
     * 删除所有的html标签
     */
    private val htmlRex = listOf(
        "<script[^>]*?>[\\s\\S]*?<\\/script>",
        "<style[^>]*?>[\\s\\S]*?<\\/style>",
        "<[^>]+>",
        "\\s*|\t|\r|\n",
        "<w[^>]*?>[\\s\\S]*?<\\/w[^>]*?>"
    )

    fun dataList(): MutableLiveData<ListViewModel> {
        return mData
    }

    fun searchKeyWord(): MutableStateFlow<String> {
        return searchKeyWord
    }

    fun requiredData() {
        lifScope.launch {
            onRequiredData()
        }
    }

    private suspend fun onRequiredData() {
        // Builds the parameterized type Succeed<AdviseAuthor> at runtime, so DataConvert can
        // deserialize the generic list body.
        val type =
            TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(AdviseAuthor::class.java) // ParameterizedType: ListViewModel.Succeed<AdviseAuthor>
                .endSubType()
                .build();
        val onRestClient = RestClient.builderOnFlow(DataConvert<ListViewModel>(type))
            .url("/app/user/author-list")
            .params("pageSize", 10)
            .params("page", pageIndex)
            .params("keyword", searchKeyWord.value)
            .paramsJsonRaw()
            .build()

        val data = onRestClient.post()
        // An Error with a null message posts an empty string. Any other NetResult posts a fixed
        // failure text.
        when (data) {
            is NetResult.Success -> {
                mData.postValue(data.data)
            }

            is NetResult.Error -> {
                mData.postValue(ListViewModel.Error(data.exception.msg ?: ""))
            }

            else -> {
                mData.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }

    fun postSearchKeyWord(mKeyWord: String) {
        // An identical keyword returns early, so no coroutine is launched for it.
        if (searchKeyWord.value == mKeyWord) return
        lifScope.launch {
            searchKeyWord.tryEmit(
                mKeyWord
            )
        }
    }

    /**
     * 删除所有的html标签
     */
    fun delHTMLTag(str: String): String {
        LogUtils.dTag("delHTMLTag", "str = $str")
        if (str.isEmpty()) return str
        var newStr = str
        for (rex in htmlRex) {
            // Patterns run in list order. Script and style blocks go before the generic tag
            // pattern, which would otherwise leave their inner text behind. The whitespace pattern
            // removes every space and line break, so "a b" becomes "ab".
            newStr = Regex(rex).replace(newStr, "")
        }
        LogUtils.dTag("delHTMLTag", newStr)
        return newStr
    }

    /**
     * 将匹配的文字变色
     */
    fun matcherSearchText(
        defaultColor: Int,
        lightColor: Int,
        text: String?,
    ): SpannableStringBuilder {
        val kw = searchKeyWord.value
        // Null or empty text, or an empty keyword, returns the text unstyled.
        if (text?.isEmpty() == true || kw.isEmpty()) return SpannableStringBuilder(text ?: "")

        // The span is built on the uppercased text, so callers get uppercase letters back.
        val mText = toAllUppercase(text ?: "")

        val jssSs = JssSpannableString(
            AppGlobals.getApplication(),
            mText
        ).all(mText)
            .textColor(defaultColor)

        val mKeyWord = toAllUppercase(kw)

        // Collects every text index whose character equals any keyword character. For keyword "ab"
        // and text "BAB", A gives [1] and B gives [0, 2], so the list is [1, 0, 2]. A repeated
        // keyword character adds the same indices again.
        val subscript = mutableListOf<Int>()
        for (i in mKeyWord.indices) {
            val char = mKeyWord[i]
            for (j in mText.indices) {
                val char1 = mText[j]
                if (char1.toString() == char.toString()) {
                    subscript.add(j)
                }
            }
        }
        var start = jssSs
        for (position in subscript) {
            // Each collected index gets the light color and bold, chained onto the same builder.
            start = start.range(position, position)
                .textColor(lightColor)
                .bold()
        }

        return start
    }

    /**
     * 转大写
     */
    private fun toAllUppercase(str: String): String {
        // Only letters are uppercased. Digits and symbols are copied unchanged.
        if (str.isEmpty()) return str

        val builder = StrBuilder()
        str.toCharArray().forEach { char ->
            var c = char.toString()
            if (char.isLetter()) {
                c = c.uppercase()
            }
            builder.append(c)
        }
        return builder.toString()
    }

    /**
     * Returns the name if it shares at least one character with the keyword, ignoring case, and an
     * empty string otherwise. For example, keyword "xz" and name "Zoe" match on Z, so "Zoe" is
     * returned. An empty keyword keeps every name.
     */
    fun relevant(authorName: String): String {
        val kw = searchKeyWord.value
        if (kw.isEmpty()) return authorName

        val mKeyWord = toAllUppercase(kw)
        val authorName1 = toAllUppercase(authorName)

        if (onContains(authorName1, mKeyWord)) return authorName

        return ""
    }

    private fun onContains(str1: String, str2: String): Boolean {
        // str2 : 关键字
        var isContains = false
        // The labeled break leaves both loops at the first shared character.
        label@ for (key in str2) {
            for (authName in str1) {
                if (key == authName) {
                    isContains = true
                    break@label
                }
            }
        }
        return isContains
    }

}
