/*
 * Gives a named ArrayList type holding LotteryResInfoBeansItem elements.
 */
package com.example.personalcenter.data

class LotteryResInfoBeans : ArrayList<LotteryResInfoBeansItem>()
