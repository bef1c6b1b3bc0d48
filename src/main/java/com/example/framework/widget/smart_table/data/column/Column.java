/*
 * Defines one table column and how its per-row values are read. fillData walks each row object
 * along the dotted fieldName, using a map lookup for Map values and reflection for other objects,
 * and stores one value per row in datas. formatData and format then serve those values by row
 * index, and CellInfo and the draw formats read them that way. A column built with children is a
 * title group: it has no field name, and isParent reports true only when the child list is
 * non-empty. Everything else is settings read by the layout and drawing code.
 */
package com.example.framework.widget.smart_table.data.column;

import android.graphics.Paint;

import com.example.framework.widget.smart_table.data.format.draw.IDrawFormat;
import com.example.framework.widget.smart_table.data.format.draw.TextDrawFormat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A table column: its title, the field (a dotted path into the row object, or a map key) its
 * cells are read from, how its cells are drawn, and, for a title group, its child columns.
 */
public class Column<T> {
    private final String columnName;
    private final String fieldName;
    /**
     * Raw element type. Leaf constructors give an empty list, and isParent depends on that list
     * being empty for leaves.
     */
    private final List<Column> children;
    private IDrawFormat<T> drawFormat;
    /**
     * Index i holds the value read from rows[i] by the last fillData call. The list is replaced in
     * place, never reassigned.
     */
    private final List<T> datas = new ArrayList<>();
    private int id;
    private boolean fixed;
    private boolean autoMerge;
    /**
     * Integer.MAX_VALUE by default, so no merge count limit applies unless one is set.
     */
    private int maxMergeCount = Integer.MAX_VALUE;
    private boolean show = true;
    private int width = -1;
    private int minWidth;
    private Paint.Align textAlign = Paint.Align.CENTER;

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, new TextDrawFormat<T>());
    }

    public Column(String columnName, String fieldName, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat;
        this.children = new ArrayList<>();
    }

    /** A title group over child columns. */
    public Column(String columnName, List<Column> children) {
        this.columnName = columnName;
        this.fieldName = null;
        this.children = children;
        this.drawFormat = new TextDrawFormat<T>();
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isParent() {
        return !children.isEmpty();
    }

    public List<Column> getChildren() {
        return children;
    }

    @SuppressWarnings("rawtypes")
    public IDrawFormat getDrawFormat() {
        return drawFormat;
    }

    @SuppressWarnings("unchecked")
    public void setDrawFormat(IDrawFormat drawFormat) {
        this.drawFormat = drawFormat;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isAutoMerge() {
        return autoMerge;
    }

    public void setAutoMerge(boolean autoMerge) {
        this.autoMerge = autoMerge;
    }

    public int getMaxMergeCount() {
        return maxMergeCount;
    }

    public void setMaxMergeCount(int maxMergeCount) {
        this.maxMergeCount = maxMergeCount;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /** A width given here wins over the measured one; -1 (the default) measures. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align textAlign) {
        this.textAlign = textAlign;
    }

    public List<T> getDatas() {
        return datas;
    }

    /** The cell value of a row. */
    public T formatData(int position) {
        // Positions below 0 or at or past datas.size() give null instead of throwing.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    /** The cell text of a row ("" for none). */
    public String format(int position) {
        T data = formatData(position);
        // Null becomes "", anything else becomes its toString. For example, an Integer 5 gives
        // "5".
        return data == null ? "" : data.toString();
    }

    public String formatStr(int position) {
        return format(position);
    }

    /** Reads this column's cell of every row. */
    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        // Clearing first keeps datas the same length as rows, so row indexes line up after a
        // refill.
        datas.clear();
        for (Object row : rows) {
            // The cast is unchecked. A value of the wrong type is stored without error here and
            // fails only where it is used as T.
            datas.add((T) readPath(row, fieldName));
        }
    }

    /**
     * For example, the path "user.name" splits into "user" and "name". If row is a Map,
     * get("user") is used, otherwise the field user is found by reflection. Then the same is done
     * for name on that result. A null value part-way along, or a field that cannot be found, gives
     * null instead of an exception.
     */
    private static Object readPath(Object row, String path) {
        Object value = row;
        for (String name : path.split("\\.")) {
            if (value == null) return null;
            if (value instanceof Map) {
                value = ((Map<?, ?>) value).get(name);
                continue;
            }
            Field field = findField(value.getClass(), name);
            if (field == null) return null;
            try {
                value = field.get(value);
            } catch (IllegalAccessException e) {
                // Wraps the checked exception so fillData stays unchecked. In practice
                // setAccessible in findField is meant to prevent it.
                throw new IllegalStateException(e);
            }
        }
        return value;
    }

    private static Field findField(Class<?> type, String name) {
        // Searches from the row's own class upward and stops before Object. The first class that
        // declares the name wins, so a field in a subclass hides a field with the same name in a
        // superclass.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // Lets private fields be read by field.get in readPath.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
