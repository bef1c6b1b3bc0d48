/*
 * Custom frame view that inflates its layout, caches four text views in init, and fills them with
 * fixed strings whenever it is attached to a window.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.gao_si_size_ball_preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.example.framework.widget.JsViewFrame
import com.example.home.R

class GaoSiSizeBallPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : JsViewFrame(context, attrs, defStyle) {

    /**
     * These are assigned in init right after inflation; reading them before then throws, because
     * they are lateinit.
     */
    private lateinit var mDaBallGaiLv: TextView
    private lateinit var mPanKou: TextView
    private lateinit var mSmallBallGaiLv: TextView
    private lateinit var mDes: TextView

    init {
        FrameLayout.inflate(context, R.layout.gao_si_size_ball_preview, this)
        mDaBallGaiLv = findViewById<TextView>(R.id.mDaBallGaiLv)
        mPanKou = findViewById<TextView>(R.id.mPanKou)
        mSmallBallGaiLv = findViewById<TextView>(R.id.mSmallBallGaiLv)
        mDes = findViewById<TextView>(R.id.mDes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        upData()
    }

    /**
     * Writes constant values on every attach, so repeated attaches show the same text; nothing
     * outside this class feeds these fields.
     */
    private fun upData() {
        mDaBallGaiLv.text = "56%"
        mPanKou.text = "2/2.5"
        mSmallBallGaiLv.text = "76%"
        mDes.text = "*本场高斯大小球根据213456条数据预测得出"
    }
}
