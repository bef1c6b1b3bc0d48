/*
 * Child page of the ball game details screen that inflates a fixed layout and answers tableName
 * with the constant "GameDetails". Instances are meant to come from newInstance.
 */
package com.example.home.ui.sub_page.ball_game.ball_game_details.test

import android.os.Bundle
import com.example.framework.ui.BaseFragmentEx
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.ball_game_details.controller.BallGameDetailsV2Controller

class BallGameDetailsV2ChildFragment : BaseFragmentEx(), BallGameDetailsV2Controller{



    override fun getLayoutId(): Any {
        return R.layout.ball_game_details_v2_child_fragment
    }

    override fun tableName()="GameDetails"

    companion object {
        /**
         * Attaches an empty Bundle so arguments is non-null even though it carries no entries.
         */
        fun newInstance(): BallGameDetailsV2ChildFragment {
            val args = Bundle()
            val fragment = BallGameDetailsV2ChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
