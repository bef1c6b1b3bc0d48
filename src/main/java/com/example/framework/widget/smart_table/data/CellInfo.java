/*
 * Takes a snapshot of one cell: it reads the cell's value object and its text from the column
 * once, when the object is built. The background and draw formats get this object together with
 * the row and column numbers.
 */
package com.example.framework.widget.smart_table.data;

import com.example.framework.widget.smart_table.data.column.Column;

/** One cell handed to draw and background formats: its value object, text, row and column. */
public class CellInfo<T> {
    private final T data;
    private final String value;
    private final int row;
    private final int col;
    private final Column<T> column;

    /**
     * data and value are read once here. A later Column.fillData does not change an existing
     * CellInfo. A row outside the column's data gives null data and an empty value.
     */
    public CellInfo(Column<T> column, int row, int col) {
        this.column = column;
        this.row = row;
        this.col = col;
        this.data = column.formatData(row);
        this.value = column.format(row);
    }

    public T getData() {
        return data;
    }

    public String getValue() {
        return value;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public Column<T> getColumn() {
        return column;
    }
}
