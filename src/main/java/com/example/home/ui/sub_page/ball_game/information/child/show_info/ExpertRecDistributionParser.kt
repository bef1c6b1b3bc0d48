/*
 * Binds the ResponseParser base to ExpertRecDistributionBean and adds no behaviour of its own.
 */
package com.example.home.ui.sub_page.ball_game.information.child.show_info

import com.example.arouter.parser.ResponseParser
import com.example.home.ui.bean.ExpertRecDistributionBean

class ExpertRecDistributionParser : ResponseParser<ExpertRecDistributionBean>() {
}
