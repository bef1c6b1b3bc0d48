/*
 * Draws a table of rows whose columns come either from annotated fields of the row class, turned
 * into a Column tree by setData, or from a TableData handed to setTableData. Each measure pass
 * runs layoutTable, which flattens the shown columns into leaves and fills parallel lists of
 * column widths and row heights; those lists drive drawing, merged cells and hit-testing until the
 * next measure. Drawing runs twice: first the scrollable part, clipped right of the fixed columns
 * and shifted by offsetX, then the fixed leading columns unshifted on top. Touch handling turns
 * sideways drags into offsetX changes and short taps into a cell lookup that calls the table
 * data's click listener. Data or config changes take effect only after notifyDataChanged triggers
 * a new measure.
 */
package com.example.framework.widget.smart_table.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.example.framework.widget.smart_table.annotation.ColumnType;
import com.example.framework.widget.smart_table.annotation.SmartColumn;
import com.example.framework.widget.smart_table.data.CellInfo;
import com.example.framework.widget.smart_table.data.column.Column;
import com.example.framework.widget.smart_table.data.format.title.TitleDrawFormat;
import com.example.framework.widget.smart_table.data.table.PageTableData;
import com.example.framework.widget.smart_table.data.table.TableData;
import com.example.framework.widget.smart_table.utils.DrawUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A table view. Its columns come from the {@link SmartColumn} fields of the row class (or from
 * a {@link TableData} given directly); it measures every title and cell through the columns'
 * formats, lays the columns out (widened to {@link TableConfig#getMinTableWidth()}), draws the
 * title rows and the cells, and reports cell clicks. A table wider than the view scrolls
 * sideways under a drag, its leading fixed columns staying in place.
 */
public class SmartTable<T> extends View {

    /**
     * Lets callers adjust each column, parents before their children, right after setData builds
     * them and before the table is shown.
     */
    public interface ColumnsHandler {
        /** Sees each column built by {@link #setData}, with its title. */
        void onIntercept(Column column, String value);
    }

    /**
     * Receives the table's full content size, not the view's measured size, each time that size
     * changes.
     */
    public interface OnViewSizeChange {
        void onSizeChange(int width, int height);
    }

    private final TableConfig config = new TableConfig();
    private TableData<T> tableData;
    private ColumnsHandler columnsHandler;
    private OnViewSizeChange viewSizeChange;

    // layout from the last measure
    private final List<Column> leaves = new ArrayList<>();
    /**
     * Indexed like leaves: entry i is the width of leaves.get(i).
     */
    private final List<Integer> columnWidths = new ArrayList<>();
    /**
     * One entry per data row, holding the tallest cell in that row across all leaf columns.
     */
    private final List<Integer> rowHeights = new ArrayList<>();
    private int titleLevels;
    /**
     * One height shared by every title level, the tallest among all shown titles.
     */
    private int titleRowHeight;
    private int tableTitleHeight;
    private int tableWidth;
    private int tableHeight;
    /**
     * Start at -1 so the first measure always reports a size.
     */
    private int reportedWidth = -1;
    private int reportedHeight = -1;
    /**
     * The first fixedCount leaf columns stay in place while scrolling; fixedWidth is their total
     * width and the left edge of the scrolling area.
     */
    private int fixedCount;
    private int fixedWidth;
    /**
     * Horizontal scroll in pixels, kept between 0 and maxOffset.
     */
    private int offsetX;
    /**
     * downX and downY mark where the gesture began, for the slop and tap checks; lastX is the
     * previous move's x, for scrolling step by step.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setColumnsHandler(ColumnsHandler columnsHandler) {
        this.columnsHandler = columnsHandler;
    }

    public void setViewSizeChange(OnViewSizeChange viewSizeChange) {
        this.viewSizeChange = viewSizeChange;
    }

    /** Builds the columns from the row class's annotations and shows the rows; null for no rows. */
    public PageTableData<T> setData(List<T> data) {
        // Null or empty data returns null and leaves the table showing what it had.
        if (data == null || data.isEmpty()) return null;
        // Columns are read from the first row's runtime class only.
        Class<?> type = data.get(0).getClass();
        com.example.framework.widget.smart_table.annotation.SmartTable table =
                type.getAnnotation(com.example.framework.widget.smart_table.annotation.SmartTable.class);
        List<Column> columns = parseColumns(type, "", "");
        if (columnsHandler != null) handleColumns(columns);
        PageTableData<T> pageData = new PageTableData<>(table == null ? "" : table.name(), data, columns);
        setTableData(pageData);
        return pageData;
    }

    private void handleColumns(List<Column> columns) {
        for (Column column : columns) {
            columnsHandler.onIntercept(column, column.getColumnName());
            // Depth first, so a group is seen before its children.
            handleColumns(column.getChildren());
        }
    }

    /**
     * path is the dot-joined chain of field names leading to a value, and group the title of the
     * enclosing Child field; e.g. a Child field team titled Team holding a field name gives a
     * column with path team.name, and a child naming Team as its parent stays directly under it.
     */
    private static List<Column> parseColumns(Class<?> type, String path, String group) {
        List<Column> columns = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            SmartColumn ann = field.getAnnotation(SmartColumn.class);
            if (ann == null) continue;
            String name = ann.name().isEmpty() ? field.getName() : ann.name();
            Column column;
            if (ann.type() == ColumnType.Child) {
                // A Child column gets no fixed or merge settings; its children carry their own.
                column = new Column<Object>(name, parseColumns(field.getType(), path + field.getName() + ".", name));
            } else {
                column = new Column<Object>(name, path + field.getName());
                column.setFixed(ann.fixed());
                column.setAutoMerge(ann.autoMerge());
                column.setMaxMergeCount(ann.maxMergeCount());
            }
            column.setId(ann.id());
            String parent = ann.parent();
            // A column naming the group it already sits in is not grouped a second time.
            if (parent.isEmpty() || parent.equals(group)) {
                columns.add(column);
            } else {
                // E.g. two fields with parent Score end up as children of one Score group column,
                // placed where the first of them would have been.
                addToGroup(columns, parent, column);
            }
        }
        return columns;
    }

    /** Puts the column under the title group of that name among the siblings, made on first use. */
    private static void addToGroup(List<Column> columns, String parent, Column column) {
        for (Column sibling : columns) {
            // Only a group among these siblings matches; a leaf with the same title does not.
            if (sibling.isParent() && parent.equals(sibling.getColumnName())) {
                sibling.getChildren().add(column);
                return;
            }
        }
        List<Column> children = new ArrayList<>();
        children.add(column);
        columns.add(new Column<Object>(parent, children));
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        notifyDataChanged();
    }

    /** Lays the table out again (after a data or config change) and redraws it. */
    public void notifyDataChanged() {
        // requestLayout leads to onMeasure, the only place layoutTable rebuilds widths and
        // heights.
        requestLayout();
        invalidate();
    }

    private static int depth(List<Column> columns) {
        int depth = 0;
        for (Column column : columns) {
            if (!column.isShow()) continue;
            // Hidden columns add nothing, and a group counts one level plus its deepest shown
            // child: A, G[B, H[C]] gives 3.
            depth = Math.max(depth, column.isParent() ? 1 + depth(column.getChildren()) : 1);
        }
        return depth;
    }

    private TitleDrawFormat titleFormat() {
        TitleDrawFormat format = tableData.getTitleDrawFormat();
        // A default format is used when the table data sets none.
        return format == null ? new TitleDrawFormat() : format;
    }

    /** Measures every column's width and every row's height from the titles and cells. */
    @SuppressWarnings("unchecked")
    private void layoutTable() {
        leaves.clear();
        columnWidths.clear();
        rowHeights.clear();
        tableWidth = 0;
        tableHeight = 0;
        if (tableData == null) return;
        // The leaf list comes from the table data; its order sets the order of columnWidths and of
        // the columns on screen.
        leaves.addAll(tableData.getLeafColumns(true));
        int rows = tableData.getLineSize();
        int hPad = config.getHorizontalPadding();
        int vPad = config.getVerticalPadding();
        TitleDrawFormat titleFormat = titleFormat();
        for (int r = 0; r < rows; r++) rowHeights.add(0);
        titleRowHeight = 0;
        // Groups are measured too, because every title level uses the same row height.
        for (Column column : allShown(tableData.getColumns(), new ArrayList<>())) {
            titleRowHeight = Math.max(titleRowHeight, titleFormat.measureHeight(column, config)
                    + 2 * config.getColumnTitleVerticalPadding());
        }
        for (Column column : leaves) {
            // A column is as wide as its title or its widest cell, each with horizontal padding on
            // both sides, and at least its min width.
            int width = titleFormat.measureWidth(column, config) + 2 * hPad;
            for (int r = 0; r < rows; r++) {
                width = Math.max(width, column.getDrawFormat().measureWidth(column, r, config) + 2 * hPad);
                int height = column.getDrawFormat().measureHeight(column, r, config) + 2 * vPad;
                rowHeights.set(r, Math.max(rowHeights.get(r), height));
            }
            width = Math.max(width, column.getMinWidth());
            // A width set on the column (0 or more) replaces the measured one outright.
            if (column.getWidth() >= 0) width = column.getWidth();
            columnWidths.add(width);
            tableWidth += width;
        }
        // Widen the columns in proportion to fill the minimum table width.
        int extra = config.getMinTableWidth() - tableWidth;
        if (extra > 0 && tableWidth > 0) {
            int given = 0;
            for (int i = 0; i < columnWidths.size(); i++) {
                // Each column gets a share of the extra in proportion to its width, the last
                // taking the remainder so rounding leaves no gap: widths 100 and 150 against a 500
                // minimum give extra 250, shares 100 and 150, widths 200 and 300. The long cast
                // keeps extra times width from overflowing.
                int add = i == columnWidths.size() - 1 ? extra - given
                        : (int) ((long) extra * columnWidths.get(i) / tableWidth);
                given += add;
                columnWidths.set(i, columnWidths.get(i) + add);
            }
            tableWidth += extra;
        }
        fixedCount = 0;
        fixedWidth = 0;
        for (Column column : tableData.getColumns()) {
            if (!column.isShow()) continue;
            // Only an unbroken run of fixed top-level leaves from the left counts; the first group
            // or unfixed column ends it.
            if (column.isParent() || !column.isFixed()) break;
            fixedWidth += columnWidths.get(fixedCount++);
        }
        titleLevels = depth(tableData.getColumns());
        Paint paint = config.getPaint();
        // The paint takes the title style before measuring, because the table title's height
        // depends on its text size.
        config.getColumnTitleStyle().fillPaint(paint);
        String name = tableData.getTableName();
        // No table title row is reserved unless it is enabled and the name is non-empty.
        tableTitleHeight = config.isShowTableTitle() && name != null && !name.isEmpty()
                ? DrawUtils.getTextHeight(paint) + 2 * config.getColumnTitleVerticalPadding() : 0;
        tableHeight = tableTitleHeight + titleLevels * titleRowHeight;
        for (int height : rowHeights) tableHeight += height;
    }

    private static List<Column> allShown(List<Column> columns, List<Column> out) {
        for (Column column : columns) {
            if (!column.isShow()) continue;
            out.add(column);
            allShown(column.getChildren(), out);
        }
        return out;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        layoutTable();
        // resolveSize keeps the table size when unconstrained, caps it under an AT_MOST spec and
        // takes the spec's size when it is exact.
        setMeasuredDimension(resolveSize(tableWidth, widthMeasureSpec), resolveSize(tableHeight, heightMeasureSpec));
        // Reported only when the table size differs from the last one reported, so repeated
        // measures do not notify again.
        if (viewSizeChange != null && (tableWidth != reportedWidth || tableHeight != reportedHeight)) {
            reportedWidth = tableWidth;
            reportedHeight = tableHeight;
            final int w = tableWidth;
            final int h = tableHeight;
            // reported after this layout pass, as the listener usually resizes a parent
            new Handler(Looper.getMainLooper()).post(() -> viewSizeChange.onSizeChange(w, h));
        }
    }

    /** Width of the measured leaf columns as laid out, left to right. */
    public List<Integer> getColumnWidths() {
        // The live list, cleared and refilled on every measure.
        return columnWidths;
    }

    /** Height of each row as laid out. */
    public List<Integer> getRowHeights() {
        return rowHeights;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) return;
        Paint paint = config.getPaint();
        if (tableTitleHeight > 0) {
            config.getColumnTitleStyle().fillPaint(paint);
            DrawUtils.drawSingleText(canvas, paint, new Rect(0, 0, tableWidth, tableTitleHeight), tableData.getTableName());
        }
        int titleTop = tableTitleHeight;
        int titleBottom = titleTop + titleLevels * titleRowHeight;
        if (config.getColumnTitleBackground() != null && titleLevels > 0) {
            config.getColumnTitleBackground().drawBackground(canvas, new Rect(0, titleTop, tableWidth, titleBottom), paint);
        }
        // Clamped again here because the view width, and so maxOffset, may have changed since the
        // last drag.
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        canvas.save();
        // The scrolling part is clipped to the right of the fixed columns; the max keeps the clip
        // rectangle valid when the view is narrower than they are.
        canvas.clipRect(fixedWidth, 0, Math.max(getWidth(), fixedWidth), getHeight());
        canvas.translate(-offsetX, 0);
        drawTitles(canvas, tableData.getColumns(), 0, titleTop, 0, titleBottom, false);
        drawCells(canvas, titleBottom, false);
        canvas.restore();
        // The fixed pass runs last and untranslated, so it covers whatever has scrolled under it.
        drawTitles(canvas, tableData.getColumns(), 0, titleTop, 0, titleBottom, true);
        drawCells(canvas, titleBottom, true);
    }

    private int maxOffset() {
        return Math.max(0, tableWidth - getWidth());
    }

    /** Draws the titles of one level (only the fixed columns' when fixedOnly); returns the x after the last one. */
    private int drawTitles(Canvas canvas, List<Column> columns, int left, int top, int level, int titleBottom,
                           boolean fixedOnly) {
        int x = left;
        for (Column column : columns) {
            if (!column.isShow()) continue;
            int width = spanWidth(column);
            // The fixed pass stops at the first top-level title at or past fixedWidth and never
            // descends into a group's children.
            if (fixedOnly && (level > 0 || x >= fixedWidth)) break;
            // A group title fills one level with its children drawn below it; a leaf reaches down
            // to titleBottom, covering any levels beneath it.
            Rect rect = new Rect(x, top, x + width, column.isParent() ? top + titleRowHeight : titleBottom);
            titleFormat().draw(canvas, column, new Rect(rect), config);
            drawGrid(canvas, rect, config.getColumnTitleGridStyle());
            if (column.isParent()) {
                drawTitles(canvas, column.getChildren(), x, top + titleRowHeight, level + 1, titleBottom, fixedOnly);
            }
            x += width;
        }
        return x;
    }

    private int spanWidth(Column column) {
        if (!column.isParent()) {
            int index = leaves.indexOf(column);
            // A hidden leaf is not in leaves, so it spans 0.
            return index < 0 ? 0 : columnWidths.get(index);
        }
        int width = 0;
        for (Object child : column.getChildren()) {
            if (((Column) child).isShow()) width += spanWidth((Column) child);
        }
        return width;
    }

    @SuppressWarnings("unchecked")
    private void drawCells(Canvas canvas, int top, boolean fixedOnly) {
        Paint paint = config.getPaint();
        int x = 0;
        // The fixed pass draws the first fixedCount columns again on top of the scrolled ones.
        for (int c = 0; c < (fixedOnly ? fixedCount : leaves.size()); c++) {
            Column column = leaves.get(c);
            int width = columnWidths.get(c);
            int y = top;
            int r = 0;
            while (r < rowHeights.size()) {
                // Rows merged into one cell are skipped past; the cell's height is the sum of
                // theirs and its CellInfo names the first row.
                int span = mergedRows(column, r);
                int height = 0;
                for (int i = r; i < r + span; i++) height += rowHeights.get(i);
                Rect rect = new Rect(x, y, x + width, y + height);
                CellInfo cellInfo = new CellInfo(column, r, c);
                if (config.getContentCellBackgroundFormat() != null) {
                    config.getContentCellBackgroundFormat().drawBackground(canvas, new Rect(rect), cellInfo, paint);
                }
                column.getDrawFormat().draw(canvas, new Rect(rect), cellInfo, config);
                drawGrid(canvas, rect, config.getContentGridStyle());
                y += height;
                r += span;
            }
            x += width;
        }
    }

    /** How many rows from this one share its cell: equal values run together in a merging column. */
    private int mergedRows(Column column, int row) {
        int span = 1;
        if (!column.isAutoMerge()) return span;
        String value = column.format(row);
        // E.g. formatted values A, A, A, B with maxMergeCount 2 give spans 2, 1 and 1 as the rows
        // are walked.
        while (row + span < rowHeights.size() && span < column.getMaxMergeCount()
                && value.equals(column.format(row + span))) {
            span++;
        }
        return span;
    }

    private void drawGrid(Canvas canvas, Rect rect, com.example.framework.widget.smart_table.data.style.LineStyle style) {
        Paint paint = config.getPaint();
        // Drawn only when the style exists and its fillPaint reports true.
        if (style != null && style.fillPaint(paint)) {
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean clickable = tableData != null && tableData.getOnItemClickListener() != null;
        // With no click listener and nothing to scroll, the event goes to the default View
        // handling.
        if (!clickable && maxOffset() == 0) return super.onTouchEvent(event);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                // Claiming the down event keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // A drag starts only when there is room to scroll and the finger has moved past
                // the touch slop more sideways than up or down; the parent is then told not to
                // intercept, so a vertical scroller does not take the gesture.
                if (!dragging && maxOffset() > 0 && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger 30 px left raises offsetX by 30, clamped between 0 and
                    // maxOffset.
                    offsetX = Math.max(0, Math.min(offsetX + (int) (lastX - event.getX()), maxOffset()));
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // A click needs no drag and the finger lifted within the slop of where it went
                // down.
                if (clickable && !dragging && Math.abs(event.getX() - downX) <= slop
                        && Math.abs(event.getY() - downY) <= slop) {
                    clickAt((int) event.getX(), (int) event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @SuppressWarnings("unchecked")
    private void clickAt(int x, int y) {
        // Taps right of the fixed columns are shifted into table coordinates: with fixedWidth 100
        // and offsetX 50, x 120 maps to 170; taps in the fixed area are used as they are.
        if (x >= fixedWidth) x += offsetX;
        int col = -1;
        for (int c = 0, left = 0; c < columnWidths.size(); left += columnWidths.get(c), c++) {
            if (x >= left && x < left + columnWidths.get(c)) col = c;
        }
        int row = -1;
        // Rows start below the table title and all title levels, so a tap on a title finds no row
        // and is ignored.
        int top = tableTitleHeight + titleLevels * titleRowHeight;
        for (int r = 0; r < rowHeights.size(); top += rowHeights.get(r), r++) {
            if (y >= top && y < top + rowHeights.get(r)) row = r;
        }
        if (col < 0 || row < 0) return;
        Column column = leaves.get(col);
        // The listener gets the column, the cell's formatted text, the row's item from getT(), and
        // both indices.
        tableData.getOnItemClickListener().onClick(column, column.format(row), tableData.getT().get(row), col, row);
    }
}
