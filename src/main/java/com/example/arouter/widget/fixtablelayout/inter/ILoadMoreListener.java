/*
 * Callback asked to load more table data, passed an android.os Message.
 */
package com.example.arouter.widget.fixtablelayout.inter;

import android.os.Message;

public interface ILoadMoreListener {
    void loadMoreData(Message msg);
}
