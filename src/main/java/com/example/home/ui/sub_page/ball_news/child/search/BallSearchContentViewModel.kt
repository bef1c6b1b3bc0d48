/*
 * Runs a paged keyword search against a CMS endpoint and prepares text for showing the results.
 * onSearch checks the current keyword, then onWithSearch sends the request on the IO dispatcher
 * with the base view model's pageIndex and publishes a Succeed or Error value through mData, which
 * observers read via dateLive. dataParseInV3 builds that Succeed from the response body and fills
 * its item list from the body's "list" array. matcherSearchText and delHTMLTag are display
 * helpers: one colours the characters that match the keyword, the other strips markup.
 */
package com.example.home.ui.sub_page.ball_news.child.search

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import cn.hutool.core.text.StrBuilder
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.BallNewsListModelImp
import com.example.arouter.model.ListViewModel
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.LogUtils
import com.example.home.ui.sub_page.ball_news.child.search.model.SearchContentModel
import com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord
import com.google.gson.Gson
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BallSearchContentViewModel : MultiListPage2ViewModel() {
    /**
     * Written from the IO dispatcher, so values are sent with postValue rather than setValue.
     */
    private val mData = MutableLiveData<ListViewModel>()
    var mData2 = MutableLiveData<List<SearchContentModel>>()
    val dateLive get() = mData
    private var gson = Gson()
    var keyWord: SearchKeyWord? = null

    // Patterns stripped from text: scripts, styles, tags, whitespace and <w...> blocks
    private val htmlRex = listOf(
        "<script[^>]*?>[\\s\\S]*?<\\/script>",
        "<style[^>]*?>[\\s\\S]*?<\\/style>",
        "<[^>]+>",
        "\\s*|\t|\r|\n",
        "<w[^>]*?>[\\s\\S]*?<\\/w[^>]*?>"
    )

    fun onSearch() {
        // Only a non-null keyword whose current value is empty stops here; a null keyWord passes
        // this check and the request goes out with an empty keyword.
        if (keyWord?.getCurrentKeyWord()?.isEmpty() == true) {
            mData.postValue(ListViewModel.Error(""))
            return
        }
        lifScope.launch { onWithSearch() }
    }

    private suspend fun onWithSearch() = withContext(Dispatchers.IO) {
        val word = keyWord?.getCurrentKeyWord() ?: ""
        // The body is sent as raw JSON with a fixed page size of 20 and the page index kept by the
        // base class.
        val restClient = RestClient.builderOnFlow(DataConvert())
            .url("/app/cms/v3/search")
            .params("keywords", word)
            .params("pageSize", 20)
            .params("page", pageIndex)
            .paramsJsonRaw()
            .build()
        val result = restClient.post()
        // A page for a keyword that a newer search has replaced is dropped.
        if (word != (keyWord?.getCurrentKeyWord() ?: "")) return@withContext
        when (result) {
            is NetResult.Success -> {
                // A parse failure prints the stack trace and posts an error for this
                // page.
                try {
                    val succeed = dataParseInV3(result.data as String?)
                    mData.postValue(succeed)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mData.postValue(ListViewModel.Error(e.message ?: ""))
                }
            }
            is NetResult.Error -> mData.postValue(ListViewModel.Error(result.exception.msg ?: ""))
            else -> mData.postValue(ListViewModel.Error("请求失败"))
        }
    }


    @Suppress("UNCHECKED_CAST")
    private fun dataParseInV3(data: String?): ListViewModel.Succeed<BallNewsListModelImp> {
        // Builds the runtime type Succeed<BallNewsListModelImp> so Gson can fill the generic
        // fields, which a plain class literal would lose to type erasure.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java).beginSubType(BallNewsListModelImp::class.java)
            .endSubType().build()
        val succeed = gson.fromJson<ListViewModel.Succeed<BallNewsListModelImp>>(data ?: "", type)
        // Items are parsed separately by BallNewsListModelController and replace whatever Gson put
        // into mList; if the body is not an object or "list" is not an array, mList ends up empty.
        val list = mutableListOf<BallNewsListModelImp>()
        val element = JsonParser.parseString(data)
        if (element.isJsonObject) {
            val listElement = element.asJsonObject["list"]
            if (listElement.isJsonArray) {
                var array = BallNewsListModelController.onParse(listElement.asJsonArray)
                array.forEach { list.add(it as BallNewsListModelImp) }
            }
        }
        succeed.mList = list
        return succeed
    }

    /**
     * Patterns run in list order. For example, "<p>a b</p>" loses its tags to the third pattern
     * and becomes "a b", then its space to the fourth and becomes "ab".
     */
    fun delHTMLTag(str: String): String {
        var str = str
        LogUtils.d("delHTMLTag", "str = $str")
        if (str.isEmpty()) return str
        for (k in htmlRex.indices) {
            str = str.replace(htmlRex[k].toRegex(), "")
        }
        LogUtils.d("delHTMLTag", str)
        return str
    }


    /**
     * Letters are compared after both strings are uppercased, so the returned span holds the
     * uppercased text. Each keyword character is matched on its own, not the keyword as a whole.
     * For example, keyword "ab" on "Cab bat" gives "CAB BAT" with positions 1, 5 (A) and 2, 4 (B)
     * coloured and bold.
     */
    fun matcherSearchText(defaultColor: Int, lightColor: Int, text: String?): SpannableStringBuilder {
        val searchText = keyWord?.getCurrentKeyWord() ?: ""
        // A null text with a non-empty keyword does not return here; it is matched as an empty
        // string.
        if (searchText.isEmpty() || text != null && text.isEmpty()) {
            return SpannableStringBuilder(text ?: "")
        }
        val matcherSourceText = toAllUppercase(text ?: "")
        val matcherSearchText = toAllUppercase(searchText)
        var string = JssSpannableString(AppGlobals.getApplication(), matcherSourceText)
            .all(matcherSourceText).textColor(defaultColor)
        // Collect every position in the text whose character occurs in the keyword
        val lightTextIndex = mutableListOf<Int>()
        for (k in matcherSearchText) {
            for (i in matcherSourceText.indices) {
                if (matcherSourceText[i] == k) {
                    lightTextIndex.add(i)
                }
            }
        }
        lightTextIndex.forEach {
            string = string.range(it, it).textColor(lightColor).bold()
        }
        return string
    }

    /**
     * Uppercases letters one character at a time and leaves every other character as it is.
     * Locale.ROOT keeps the result the same on every device; for example, "i" becomes "I" even
     * under a Turkish locale.
     */
    private fun toAllUppercase(str: String): String {
        if (str.isEmpty()) {
            return str
        }
        val finalWord = StrBuilder()
        val chars = str.toCharArray()
        for (word in chars) {
            var string = word.toString()
            if (Character.isLetter(word)) {
                string = string.uppercase(Locale.ROOT)
            }
            finalWord.append(string)
        }
        return finalWord.toString()
    }
}
