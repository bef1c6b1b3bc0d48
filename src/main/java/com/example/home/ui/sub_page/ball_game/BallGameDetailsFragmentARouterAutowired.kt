/*
 * Fills BallGameDetailsFragment's @Autowired fields from its arguments bundle. Each of the three
 * fields is read under its own name and keeps its current value when the key is missing.
 */
package com.example.home.ui.sub_page.ball_game

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BallGameDetailsFragment$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BallGameDetailsFragment
        // arguments!! throws if the fragment was created without a bundle.
        substitute.findMatchId = substitute.arguments!!.getInt("findMatchId", substitute.findMatchId)
        substitute.matchSportType = substitute.arguments!!.getInt("matchSportType", substitute.matchSportType)
        substitute.mShowExpert = substitute.arguments!!.getBoolean("mShowExpert", substitute.mShowExpert)
    }
}
