/*
 * PayingPriceModel holds the original-price and discounted-price entries for one paying option,
 * plus display and membership flags, and its accessors return an empty string when the needed
 * entry is missing. The companion maps each purchase case to three id pairs in the order month,
 * six-month, year, each pair being a primary-price id then a discount-price id.
 */
package com.example.personalcenter.ui.member_center.widget

data class PayingPriceModel(
    var mPrimary: MemberPayingPriceModel? = null,// 原价
    var mDiscount: MemberPayingPriceModel? = null,// 优惠价
    var isShow: Boolean = true,
    var isMember: Boolean = false,
) {
    /**
     * The primary entry's label wins; the discount entry's label is used only when there is no
     * primary entry.
     */
    fun labName() = if (mPrimary != null) mPrimary?.labName()
        else if (mDiscount != null) mDiscount?.labName()
        else ""

    /**
     * The current price comes only from the discount entry, so a model with only mPrimary set
     * gives an empty current price.
     */
    fun mCurrentPrice() = mDiscount?.mCurrentPrice() ?: ""
    /**
     * The original price is read only from mPrimary, never from mDiscount.
     */
    fun mPrimaryPrice() = mPrimary?.mPrimaryPrice() ?: ""

    companion object {
        private const val monthDiscountId = 14
        private const val monthDiscountId0 = 17
        private const val monthDiscountId1 = 20
        private const val monthDiscountId2 = 23
        private const val monthPrimaryId = 8
        private const val monthPrimaryId0 = 11
        private const val sixMonthDiscountId = 16
        private const val sixMonthDiscountId0 = 19
        private const val sixMonthDiscountId1 = 22
        private const val sixMonthDiscountId2 = 25
        private const val sixMonthPrimaryId = 10
        private const val sixMonthPrimaryId0 = 13
        private const val tripleMonthDiscountId = 15
        private const val tripleMonthDiscountId0 = 18
        private const val tripleMonthDiscountId1 = 21
        private const val tripleMonthDiscountId2 = 24
        private const val tripleMonthPrimaryId = 9
        private const val tripleMonthPrimaryId0 = 12
        private const val yearDiscountId = 33
        private const val yearDiscountId0 = 32
        private const val yearDiscountId2 = 34
        private const val yearDiscountId3 = 35
        private const val yearPrimaryId = 31
        private const val yearPrimaryId0 = 30

        /**
         * The non-member tables repeat the primary id in both slots, so these cases have no
         * separate discount id; for example, the month pair is 8, 8.
         */
        val nonMemberIds = listOf(
            listOf(monthPrimaryId, monthPrimaryId),
            listOf(sixMonthPrimaryId, sixMonthPrimaryId),
            listOf(yearPrimaryId0, yearPrimaryId0)
        )

        val nonMemberPlusIds = listOf(
            listOf(monthPrimaryId0, monthPrimaryId0),
            listOf(sixMonthPrimaryId0, sixMonthPrimaryId0),
            listOf(yearPrimaryId, yearPrimaryId)
        )

        /**
         * Member-related tables pair a primary id with a discount id; for example, the member
         * month pair is 8, 14.
         */
        val memberIds = listOf(
            listOf(monthPrimaryId, monthDiscountId),
            listOf(sixMonthPrimaryId, sixMonthDiscountId),
            listOf(yearPrimaryId0, yearDiscountId0)
        )

        val memberToPlusIds = listOf(
            listOf(monthPrimaryId0, monthDiscountId1),
            listOf(sixMonthPrimaryId0, sixMonthDiscountId1),
            listOf(yearPrimaryId, yearDiscountId2)
        )

        val plusToPlusIds = listOf(
            listOf(monthPrimaryId0, monthDiscountId2),
            listOf(sixMonthPrimaryId0, sixMonthDiscountId2),
            listOf(yearPrimaryId, yearDiscountId3)
        )

        val plusToMemberIds = listOf(
            listOf(monthPrimaryId, monthDiscountId0),
            listOf(sixMonthPrimaryId, sixMonthDiscountId0),
            listOf(yearPrimaryId0, yearDiscountId)
        )
    }
}
