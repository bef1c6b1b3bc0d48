// Stand-in for XPopup (com.lxj.xpopup, not served here): the edge a popup slides in from.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom
}
