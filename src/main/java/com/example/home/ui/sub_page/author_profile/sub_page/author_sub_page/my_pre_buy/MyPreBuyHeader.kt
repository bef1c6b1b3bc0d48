/*
 * A hidden header that loads a user's pre-purchase statistics on request and shows them as four
 * two-line figures. notifyDate sends a GET request for the given user. On success the header
 * becomes visible and refresh fills it; on a failure or an error the header is hidden. After one
 * success, further calls return at once.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_pre_buy

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.example.framework.api.recommend
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.callback.IError
import com.example.framework.net_work.callback.IFailure
import com.example.framework.net_work.callback.ISuccess
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.utils.JssSpannableString
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.model.UserInfoRecommend

class MyPreBuyHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : JsViewFrame(context, attrs, defStyle) {
  init {
    inflate(context, R.layout.my_pre_buy_header, this)
  }

  /**
   * These lookups run after the first init block has inflated the layout, because Kotlin runs
   * initializers in declaration order.
   */
  private val preBuyCount: TextView = findViewById(R.id.preBuyCount)
  private val mTargetOnCount: TextView = findViewById(R.id.mTargetOnCount)
  private val mTargetOnRadio: TextView = findViewById(R.id.mTargetOnRadio)
  private val mLen: TextView = findViewById(R.id.mLen)

  init {
    gone()
  }

  /**
   * This is set only on success, so a failed load is retried on the next notifyDate call, while a
   * loaded header is never fetched again.
   */
  private var isRequest = false
  fun notifyDate(userId: String) {
    if (isRequest) return
    // Without a login token no request is sent and visibility is left unchanged.
    if (CacheUtils.getToken().isEmpty()) return
    RestClient.builder(DataConvert(UserInfoRecommend::class.java))
      .url(recommend(userId))
      .success(object :
        ISuccess<UserInfoRecommend> {
        override fun onSuccess(response: UserInfoRecommend?) {
          visible()
          isRequest = true
          refresh(response)
        }
      })
      .failure(object :
        IFailure {
        override fun onFailure() {
          gone()
        }
      })
      .error(
        object :
          IError {
          override fun onError(code: Int, msg: String) {
            gone()
          }
        })
      .build()
      .get()
  }

  private fun refresh(item: UserInfoRecommend?) {
    setDataUi(preBuyCount, "${item?.ygNums}", "预购场次")
    // Only the hit count falls back to 0 when its value is null.
    setDataUi(mTargetOnCount, "${item?.ygReds() ?: 0}", "命中场次")
    setDataUi(mTargetOnRadio, "${item?.winningVal()}%", "命中率")
    setDataUi(mLen, "${item?.tagContinuity()}", "连红")
  }

  private fun setDataUi(textView: TextView, content: String, contentSuffix: String) {
    // For example, content 12 with suffix 预购场次 puts 12 on the first line in bold green at size 18,
    // with the suffix below it in bold at size 10.
    val render = "$content\n$contentSuffix"
    textView.text = JssSpannableString(context, render)
      .first(content).textColor(com.example.arouter.R.color.color_green).bold().size(18)
      .first(contentSuffix).bold().size(10)
  }
}
