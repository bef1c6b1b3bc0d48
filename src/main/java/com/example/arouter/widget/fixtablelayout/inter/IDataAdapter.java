/*
 * Supplies a fixed-header table: the number and text of the titles, the number of rows, and
 * filling of each row's left cell and data cells by position.
 */
package com.example.arouter.widget.fixtablelayout.inter;

import android.widget.TextView;

import java.util.List;

public interface IDataAdapter {
    /**
     * 标题的个数，也就是顶部栏的个数
     */
    int getTitleCount();

    String getTitleAt(int position);

    void convertLeftData(int position, TextView txtLeft);

    void convertData(int position, List<TextView> txtList);

    int getItemCount();
}
