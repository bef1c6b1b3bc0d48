/*
 * Holds a table's name, its row objects and its tree of columns, where a parent column groups
 * child columns under one title. Construction fills every leaf column from the rows through fill,
 * and getLeafColumns flattens the tree depth-first for callers that draw or read cells. The title
 * drawing format and the item click listener are stored here for the table to use.
 */
package com.example.framework.widget.smart_table.data.table;

import com.example.framework.widget.smart_table.data.column.Column;
import com.example.framework.widget.smart_table.data.format.title.TitleDrawFormat;

import java.util.ArrayList;
import java.util.List;

/** The rows of a table and its columns (title groups with their children). */
public class TableData<T> {
    private final String tableName;
    /**
     * The row objects as given; the list is kept, not copied.
     */
    private final List<T> t;
    /**
     * Top-level columns; parents hold their children, and only leaves carry cell data.
     */
    private final List<Column> columns;
    private TitleDrawFormat titleDrawFormat = new TitleDrawFormat();
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onClick(Column column, String value, T t, int col, int row);
    }

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t;
        this.columns = columns;
        // Runs after all fields are set because it reads both the columns and the rows.
        fill();
    }

    /** Reads every leaf column's cells from the rows. */
    public void fill() {
        // Passes false so hidden columns are filled too and have data if they are shown later.
        for (Column column : getLeafColumns(false)) {
            column.fillData(t);
        }
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public int getLineSize() {
        // Number of rows, counted from the row list itself.
        return t.size();
    }

    public List<Column> getColumns() {
        return columns;
    }

    /** Leaf columns left to right; with onlyShown, the hidden ones are left out. */
    public List<Column> getLeafColumns(boolean onlyShown) {
        // Example: columns [P(B, C), D] give [B, C, D].
        List<Column> out = new ArrayList<>();
        collect(columns, out, onlyShown);
        return out;
    }

    private static void collect(List<Column> columns, List<Column> out, boolean onlyShown) {
        for (Column column : columns) {
            // With onlyShown, a hidden parent drops its whole subtree, even children that are
            // shown.
            if (onlyShown && !column.isShow()) continue;
            if (column.isParent()) collect(column.getChildren(), out, onlyShown);
            else out.add(column);
        }
    }

    public TitleDrawFormat getTitleDrawFormat() {
        return titleDrawFormat;
    }

    public void setTitleDrawFormat(TitleDrawFormat titleDrawFormat) {
        this.titleDrawFormat = titleDrawFormat;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
