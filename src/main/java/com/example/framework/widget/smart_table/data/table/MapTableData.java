/*
 * Builds table data from a list of map rows, taking its columns from the keys of the first row
 * only, each titled with the key's string form. A filter can then drop columns by calling
 * setFilterColumnIntercept, which works on the column list right away instead of storing the
 * interceptor.
 */
package com.example.framework.widget.smart_table.data.table;

import com.example.framework.widget.smart_table.data.column.Column;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Table data whose rows are maps: one column per key of the first row, titled with the key. */
public class MapTableData extends TableData<Object> {

    /**
     * Decides, per top-level column, whether to drop it; value is the column's name.
     */
    public interface FilterColumnIntercept {
        /** Sees each column; true drops it. */
        boolean onIntercept(Column column, String value);
    }

    private MapTableData(String tableName, List<Object> t, List<Column> columns) {
        super(tableName, t, columns);
    }

    /**
     * An empty list or a first element that is not a Map gives no columns; keys present only in
     * later rows get none, and each key's string form is passed to Column as both arguments.
     */
    public static MapTableData create(String tableName, List<Object> mapList) {
        List<Column> columns = new ArrayList<>();
        if (!mapList.isEmpty() && mapList.get(0) instanceof Map) {
            for (Object key : ((Map<?, ?>) mapList.get(0)).keySet()) {
                columns.add(new Column<Object>(String.valueOf(key), String.valueOf(key)));
            }
        }
        return new MapTableData(tableName, mapList, columns);
    }

    /**
     * Runs once, at call time, over the top-level columns only; removal goes through the iterator
     * so the list can shrink while it is walked. Cells were already filled by the constructor, so
     * this only removes columns.
     */
    public void setFilterColumnIntercept(FilterColumnIntercept intercept) {
        Iterator<Column> it = getColumns().iterator();
        while (it.hasNext()) {
            Column column = it.next();
            if (intercept.onIntercept(column, column.getColumnName())) it.remove();
        }
    }
}
