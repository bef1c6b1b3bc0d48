package com.example.arouter.widget.selecttext

/**
 * What the selectable texts tell each other over [SelectTextEventBus]: "dismissAllPop",
 * "dismissAllPopDelayed", "dismissOperatePop".
 */
data class SelectTextEvent(val type: String)
