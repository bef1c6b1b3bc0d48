/*
 * Holds the drawing settings of one table: one shared anti-aliased paint, the fixed zoom, the font
 * and grid styles, the background formats, the display flags, the paddings and the minimum width.
 * The text and image draw formats read this object on every measure and draw call. Each of them
 * refills or reconfigures the one shared paint before using it, so anything a call leaves on the
 * paint carries over to the next call.
 */
package com.example.framework.widget.smart_table.core;

import android.graphics.Paint;

import com.example.framework.widget.smart_table.data.CellInfo;
import com.example.framework.widget.smart_table.data.format.bg.BaseBackgroundFormat;
import com.example.framework.widget.smart_table.data.format.bg.ICellBackgroundFormat;
import com.example.framework.widget.smart_table.data.style.FontStyle;
import com.example.framework.widget.smart_table.data.style.LineStyle;

/** Styles, paddings and formats of one table. */
public class TableConfig {
    /** A colour of 0 from a format means "not given". */
    public static final int INVALID_COLOR = 0;

    /**
     * A single paint used by every format that gets this config. TextDrawFormat refills it from
     * the content style before each measure and draw, and ImageResDrawFormat draws bitmaps with
     * it. A caller that sets colour, style or text size on it directly will see those settings
     * overwritten by the next text measure or draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FontStyle contentStyle = new FontStyle();
    private FontStyle columnTitleStyle = new FontStyle();
    /**
     * Both grid styles start with line width 1 and the same colour. Each is its own instance, so
     * replacing one leaves the other as it was.
     */
    private LineStyle contentGridStyle = new LineStyle(1, 0xFFDDDDDD);
    private LineStyle columnTitleGridStyle = new LineStyle(1, 0xFFDDDDDD);
    @SuppressWarnings("rawtypes")
    private ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    @SuppressWarnings("rawtypes")
    private ICellBackgroundFormat columnCellBackgroundFormat;
    private BaseBackgroundFormat columnTitleBackground;
    /**
     * The table title is shown by default, while both sequence flags and fixedCountRow start
     * false.
     */
    private boolean showTableTitle = true;
    private boolean showXSequence;
    private boolean showYSequence;
    private boolean fixedCountRow;
    private int verticalPadding = 10;
    private int horizontalPadding = 40;
    private int columnTitleVerticalPadding = 10;
    private int sequenceVerticalPadding = 10;
    private int sequenceHorizontalPadding = 10;
    /**
     * Starts at 0.
     */
    private int minTableWidth;
    /**
     * Final with no setter, so it is always 1. Every width, height and text size multiplied by it
     * in the draw formats keeps its value.
     */
    private final float zoom = 1f;

    public Paint getPaint() {
        return paint;
    }

    public float getZoom() {
        return zoom;
    }

    public FontStyle getContentStyle() {
        return contentStyle;
    }

    public void setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public FontStyle getColumnTitleStyle() {
        return columnTitleStyle;
    }

    public void setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }

    public void setContentGridStyle(LineStyle contentGridStyle) {
        this.contentGridStyle = contentGridStyle;
    }

    public LineStyle getColumnTitleGridStyle() {
        return columnTitleGridStyle;
    }

    public void setColumnTitleGridStyle(LineStyle columnTitleGridStyle) {
        this.columnTitleGridStyle = columnTitleGridStyle;
    }

    @SuppressWarnings("rawtypes")
    public ICellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }

    public void setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat) {
        this.contentCellBackgroundFormat = contentCellBackgroundFormat;
    }

    @SuppressWarnings("rawtypes")
    public ICellBackgroundFormat getColumnCellBackgroundFormat() {
        return columnCellBackgroundFormat;
    }

    public void setColumnCellBackgroundFormat(ICellBackgroundFormat columnCellBackgroundFormat) {
        this.columnCellBackgroundFormat = columnCellBackgroundFormat;
    }

    public BaseBackgroundFormat getColumnTitleBackground() {
        return columnTitleBackground;
    }

    public void setColumnTitleBackground(BaseBackgroundFormat columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
    }

    /**
     * Returns the same field as getShowTableTitle. Both accessor styles exist, and they always
     * agree.
     */
    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public boolean getShowTableTitle() {
        return showTableTitle;
    }

    public void setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public boolean getShowXSequence() {
        return showXSequence;
    }

    public void setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }

    public boolean getShowYSequence() {
        return showYSequence;
    }

    public void setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
    }

    public boolean isFixedCountRow() {
        return fixedCountRow;
    }

    public void setFixedCountRow(boolean fixedCountRow) {
        this.fixedCountRow = fixedCountRow;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getColumnTitleVerticalPadding() {
        return columnTitleVerticalPadding;
    }

    public void setColumnTitleVerticalPadding(int columnTitleVerticalPadding) {
        this.columnTitleVerticalPadding = columnTitleVerticalPadding;
    }

    public int getSequenceVerticalPadding() {
        return sequenceVerticalPadding;
    }

    public void setSequenceVerticalPadding(int sequenceVerticalPadding) {
        this.sequenceVerticalPadding = sequenceVerticalPadding;
    }

    public int getSequenceHorizontalPadding() {
        return sequenceHorizontalPadding;
    }

    public void setSequenceHorizontalPadding(int sequenceHorizontalPadding) {
        this.sequenceHorizontalPadding = sequenceHorizontalPadding;
    }

    public int getMinTableWidth() {
        return minTableWidth;
    }

    public void setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
    }
}
