// Stand-in for XPopup (com.lxj.xpopup, not served here): the states a popup goes through.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
