/*
 * Holds observable profile strings for the personal center screen, plus several Boolean flags,
 * each paired with a visibility field. Each visibility field is an ObservableInt that depends on
 * its flag. Setting the flag notifies bound views, which call get() again; get() works out VISIBLE
 * or GONE from the flag's current value. Callers should set only the flags, since get() ignores
 * any int written straight to a visibility field.
 */
package com.example.personalcenter.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.example.framework.callback.databind.BooleanObservableField
import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

/**
 * @ClassName: PersonalMainViewModel
 */
class PersonalMainViewModel: BaseViewModel() {

   var headImg = StringObservableField()
   var userName = StringObservableField()
   var followNums = StringObservableField()
   var fansNums = StringObservableField()
   var commentCount = StringObservableField()
   var userLevel = StringObservableField()
   var coinCount = StringObservableField()
   // 版本管理权限
   var isSimple = BooleanObservableField(false)
   /**
    * The rule is inverted here. Version management shows only when isSimple is false, so the
    * default of false gives VISIBLE and true gives GONE.
    */
   var versionManagerVisible = object : ObservableInt(isSimple) { //非简版时显示版本管理
      override fun get(): Int {
         return if (!isSimple.get()) View.VISIBLE else View.GONE
      }
   }
   // M会员
   var isMMembership = BooleanObservableField(false)
   var mMembershipVisible = object : ObservableInt(isMMembership) {
      override fun get(): Int {
         return if (isMMembership.get()) View.VISIBLE else View.GONE
      }
   }
   // M+会员
   var isMPlusMembership = BooleanObservableField(false)
   var mPlusMembershipVisible = object : ObservableInt(isMPlusMembership) {
      override fun get(): Int {
         return if (isMPlusMembership.get()) View.VISIBLE else View.GONE
      }
   }
   // 专家权限
   var isExpert = BooleanObservableField(false)
   var expertVisible = object : ObservableInt(isExpert) {
      override fun get(): Int {
         return if (isExpert.get()) View.VISIBLE else View.GONE
      }
   }
   // 代理权限
   var isAgent = BooleanObservableField(false)
   var agentVisible = object : ObservableInt(isAgent) {
      override fun get(): Int {
         return if (isAgent.get()) View.VISIBLE else View.GONE
      }
   }

}
