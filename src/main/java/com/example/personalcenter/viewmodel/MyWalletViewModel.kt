/*
 * Holds two bindable strings for the wallet balance and today's earnings, which callers set.
 */
package com.example.personalcenter.viewmodel

import com.example.framework.callback.databind.StringObservableField
import com.example.framework.ui.BaseViewModel

//我的钱包viewModel
class MyWalletViewModel : BaseViewModel() {
    var walletValue = StringObservableField()
    var todayEarning = StringObservableField()
}
