/*
 * Holds the column ids used by TableDetailModel0's annotations, and turns a match type and panel
 * type into header titles for the big, all and small columns. Each public lookup first branches on
 * matchType 1 or 2 into a sport-specific helper, which then branches on panel type "ya", "big" or
 * "ou". Any other matchType, including null, or any panel type that matches nothing, falls back to
 * the same titles that TableDetailModel0's annotations declare. The football and basketball
 * helpers currently return identical titles.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

interface TableDetailModel0Controller {

    companion object {
        const val bigColumnId = 1
        const val allColumnId = 2
        const val smallColumnId = 3
        const val timeColumnId = 4

        // matchType: 1 = football, 2 = basketball
        fun bigColumnName(matchType: Int? = 0, mPanelType: String? = "") : String {
            // The defaults 0 and "" both reach a fallback. For example, bigColumnName(1, "ou")
            // goes through footBallBigColumn and yields "主胜", while bigColumnName(3, "ou") yields
            // "大球".
            return when (matchType) {
                2 -> {
                    basketballBigColumn(mPanelType)
                }
                1 -> {
                    footBallBigColumn(mPanelType)
                }
                else -> "大球"
            }
        }

        private fun basketballBigColumn(mPanelType: String?) =
            when (mPanelType) {
                "ya" -> {
                    "主"
                }
                "big" -> {
                    "大球"
                }
                "ou" -> {
                    "主胜"
                }
                else -> "大球"
            }

        private fun footBallBigColumn(mPanelType: String?) =
            when (mPanelType) {
                "ya" -> {
                    "主"
                }
                "big" -> {
                    "大球"
                }
                "ou" -> {
                    "主胜"
                }
                else -> "大球"
            }

        fun allColumnName(matchType: Int? = 0, mPanelType: String? = "") =
            when (matchType) {
                2 -> {
                    basketballAllColumnName(mPanelType)
                }
                1 -> {
                    footBallAllColumnName(mPanelType)
                }
                else -> "总进球"
            }

        private fun basketballAllColumnName(mPanelType: String?) =
            when (mPanelType) {
                "ya" -> {
                    "让球"
                }
                "big" -> {
                    "总进球"
                }
                "ou" -> {
                    "平局"
                }
                else -> "总进球"
            }

        private fun footBallAllColumnName(mPanelType: String?) =
            when (mPanelType) {
                "ya" -> {
                    "让球"
                }
                "big" -> {
                    "总进球"
                }
                "ou" -> {
                    "平局"
                }
                else -> "总进球"
            }

        fun smallColumnName(matchType: Int? = 0, mPanelType: String? = "") =
            when (matchType) {
                2 -> {
                    basketballSmallColumnName(mPanelType)
                }
                1 -> {
                    footBallSmallColumnName(mPanelType)
                }
                else -> "小球"
            }

        private fun basketballSmallColumnName(mPanelType: String?) =
            when (mPanelType) {
                "ya" -> {
                    "客"
                }
                "big" -> {
                    "小球"
                }
                "ou" -> {
                    "客胜"
                }
                else -> "小球"
            }

        private fun footBallSmallColumnName(mPanelType: String?) =
            when (mPanelType) {
                "ya" -> {
                    "客"
                }
                "big" -> {
                    "小球"
                }
                "ou" -> {
                    "客胜"
                }
                else -> "小球"
            }
    }

}
