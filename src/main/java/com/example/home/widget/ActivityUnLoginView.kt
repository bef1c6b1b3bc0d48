/*
 * A centred popup that shows one of two layouts depending on whether the token passed in is empty.
 * With no token it shows the logged-out panel with a login button; with a token it shows the
 * logged-in panel and fills up to three user slots from contentList. Every button funnels into the
 * same listener method with the popup itself as argument, so the caller cannot tell which button
 * was tapped. The popup dismisses itself only from the close icon.
 */
package com.example.home.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.arouter.ext.showCircleImage
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.home.R
import com.example.home.ui.bean.MyPromotionalUserList
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ActivityUnLoginView(context: Context, val contentList: MyPromotionalUserList? = null, val token: String = "") : CenterPopupView(context) {
    private var mActivityUnLoginListener: ActivityUnLoginListener? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_activity_un_login

    /**
     * The width is 90% of the screen width, so a 1080 px screen gives 972 px.
     */
    override fun getPopupWidth(): Int = (XPopupUtils.getScreenWidth(context) * 0.9f).toInt()
    /**
     * The max width is the full screen, so the 90% popup width is never clipped.
     */
    override fun getMaxWidth(): Int = XPopupUtils.getScreenWidth(context)

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        val clLogin = findViewById<ConstraintLayout>(R.id.clLogin)
        val clUnLogin = findViewById<ConstraintLayout>(R.id.clUnLogin)
        // An empty token selects the logged-out panel and hides the logged-in one.
        if (token.isEmpty()) {
            clUnLogin.visible()
            clLogin.gone()
            findViewById<TextView>(R.id.tvLogin).setOnClickListener {
                // The popup stays open here, so the listener must dismiss it if needed.
                mActivityUnLoginListener?.confirm(this)
            }
        } else {
            clUnLogin.gone()
            clLogin.visible()
            val ivMakeMoney = findViewById<ImageView>(R.id.ivGetGift)

            // The rule text and the gift image call the same confirm as the login button.
            findViewById<TextView>(R.id.ivViewRule).setOnClickListener {
                mActivityUnLoginListener?.confirm(this)
            }
            ivMakeMoney.setOnClickListener {
                mActivityUnLoginListener?.confirm(this)
            }
            // With a null or empty list, the user slots keep whatever the layout shows by default.
            if (contentList.isNullOrEmpty()){
                return
            }
            val ivUser1 = findViewById<ImageView>(R.id.ivUser1)
            val tvUser1 = findViewById<TextView>(R.id.tvUser1)
            val ivUser2 = findViewById<ImageView>(R.id.ivUser2)
            val tvUser2 = findViewById<TextView>(R.id.tvUser2)
            val ivUser3 = findViewById<ImageView>(R.id.ivUser3)
            val tvUser3 = findViewById<TextView>(R.id.tvUser3)
            // The nested checks fill only as many slots as there are entries. A list of size 2
            // fills slots 1 and 2 and leaves slot 3 untouched. Entries past the third are ignored.
            if (contentList.size > 0){
                ivUser1.showCircleImage(contentList[0].userFaceUrl)
                tvUser1.text = contentList[0].userName
                if (contentList.size > 1){
                    ivUser2.showCircleImage(contentList[1].userFaceUrl)
                    tvUser2.text = contentList[1].userName
                    if (contentList.size > 2){
                        ivUser3.showCircleImage(contentList[2].userFaceUrl)
                        tvUser3.text = contentList[2].userName
                    }
                }
            }
        }
    }

    /**
     * The listener is read when a tap happens, not during onCreate, so setting it any time before
     * the first tap works. It returns this so calls can be chained.
     */
    fun setActivityUnLoginListener(activityUnLoginListener: ActivityUnLoginListener): ActivityUnLoginView {
        mActivityUnLoginListener = activityUnLoginListener
        return this
    }
    interface ActivityUnLoginListener {
        fun confirm(view: ActivityUnLoginView)
    }
}
