package com.example.framework.widget.smart_table.data.table;

import com.example.framework.widget.smart_table.data.column.Column;

import java.util.List;

/** Table data built from annotated row objects (what {@code SmartTable.setData} returns). */
public class PageTableData<T> extends TableData<T> {
    public PageTableData(String tableName, List<T> t, List<Column> columns) {
        super(tableName, t, columns);
    }
}
