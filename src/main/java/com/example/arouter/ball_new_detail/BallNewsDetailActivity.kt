/*
 * Declares an activity with no members, inheriting everything from BaseActivityEx.
 */
package com.example.arouter.ball_new_detail

import com.example.framework.ui.BaseActivityEx

class BallNewsDetailActivity : BaseActivityEx() {


}
