/*
 * Lays out an image and a text in one cell, either side by side for LEFT and RIGHT or stacked for
 * TOP and BOTTOM, with drawPadding between them. Measuring combines the image size from the base
 * class with the text size from an inner TextDrawFormat: sizes are added along the layout
 * direction and the larger one is taken across it. draw falls back to plain text when the cell has
 * no bitmap. Otherwise it centres the combined block in the cell and splits it into an image
 * rectangle and a text rectangle. The base class centres the image inside its rectangle, and the
 * inner format draws the text in its rectangle.
 */
package com.example.framework.widget.smart_table.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.example.framework.widget.smart_table.core.TableConfig;
import com.example.framework.widget.smart_table.data.CellInfo;
import com.example.framework.widget.smart_table.data.column.Column;

/** An image beside (left/right) or above/below (top/bottom) the cell's text. */
public abstract class TextImageDrawFormat<T> extends ImageResDrawFormat<T> {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /**
     * Not checked against the constants. Any value other than LEFT or RIGHT is laid out
     * vertically, and any vertical value other than TOP puts the image below the text.
     */
    private final int direction;
    private final int drawPadding;
    /**
     * Can be replaced, and the replacement is used both to measure the text and to draw it.
     */
    private TextDrawFormat<T> textDrawFormat = new TextDrawFormat<>();

    public TextImageDrawFormat(int imageWidth, int imageHeight, int drawPadding) {
        this(imageWidth, imageHeight, LEFT, drawPadding);
    }

    public TextImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        super(imageWidth, imageHeight);
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    public TextDrawFormat<T> getTextDrawFormat() {
        return textDrawFormat;
    }

    public void setTextDrawFormat(TextDrawFormat<T> textDrawFormat) {
        this.textDrawFormat = textDrawFormat;
    }

    public int getDrawPadding() {
        return drawPadding;
    }

    private boolean sideways() {
        return direction == LEFT || direction == RIGHT;
    }

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        int text = textDrawFormat.measureWidth(column, position, config);
        // Example: image width 40, padding 8 and text width 60 give 108 side by side, or
        // max(40,60) = 60 when stacked.
        return sideways() ? getImageWidth() + getDrawPadding() + text : Math.max(getImageWidth(), text);
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        int text = textDrawFormat.measureHeight(column, position, config);
        return sideways() ? Math.max(getImageHeight(), text) : getImageHeight() + getDrawPadding() + text;
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        // With no bitmap, the text takes the whole cell and the image part is skipped. The bitmap
        // is looked up again in super.draw, and the cache answers that second lookup.
        if (getBitmap(cellInfo.getData(), cellInfo.getValue(), cellInfo.getRow()) == null) {
            textDrawFormat.draw(c, rect, cellInfo, config);
            return;
        }
        Column<T> column = cellInfo.getColumn();
        int row = cellInfo.getRow();
        int imgW = (int) (getImageWidth() * config.getZoom());
        int imgH = (int) (getImageHeight() * config.getZoom());
        int textW = (int) (textDrawFormat.measureWidth(column, row, config) * config.getZoom());
        int textH = (int) (textDrawFormat.measureHeight(column, row, config) * config.getZoom());
        int pad = (int) (getDrawPadding() * config.getZoom());
        // Two new Rects are made on each draw call. They are used only within this call.
        Rect image = new Rect();
        Rect text = new Rect();
        if (sideways()) {
            // Example: a rect from 0 to 200 wide, with imgW 40, pad 8 and textW 60, makes a block
            // of 108, so left = 100 − 54 = 46. LEFT then puts the image at 46–86 and the text at
            // 94–154.
            int left = rect.centerX() - (imgW + pad + textW) / 2;
            if (direction == LEFT) {
                // The image rect spans the full cell height. super.draw then centres the image at
                // its own size within this rect.
                image.set(left, rect.top, left + imgW, rect.bottom);
                text.set(image.right + pad, rect.top, image.right + pad + textW, rect.bottom);
            } else {
                text.set(left, rect.top, left + textW, rect.bottom);
                image.set(text.right + pad, rect.top, text.right + pad + imgW, rect.bottom);
            }
        } else {
            int top = rect.centerY() - (imgH + pad + textH) / 2;
            if (direction == TOP) {
                // When stacked, both parts span the full cell width. The text is then placed
                // within its rect by the paint's alignment.
                image.set(rect.left, top, rect.right, top + imgH);
                text.set(rect.left, image.bottom + pad, rect.right, image.bottom + pad + textH);
            } else {
                text.set(rect.left, top, rect.right, top + textH);
                image.set(rect.left, text.bottom + pad, rect.right, text.bottom + pad + imgH);
            }
        }
        // The image is drawn first and the text second. The text draw refills the shared paint
        // through setTextPaint, so nothing the bitmap draw left on the paint affects the text.
        super.draw(c, image, cellInfo, config);
        textDrawFormat.draw(c, text, cellInfo, config);
    }
}
