/*
 * Base for image cells: a subclass maps each cell to a drawable resource id, and 0 means no image.
 * Bitmaps are decoded from the context's resources on first use and kept in a map keyed by id.
 * Measuring returns the configured image size for every row. draw scales that size by the config's
 * zoom and centres the image in the cell rectangle. The rectangle used is stored in a single
 * reusable field that the last draw call overwrites. TextImageDrawFormat builds on getBitmap and
 * draw to place the image next to the text.
 */
package com.example.framework.widget.smart_table.data.format.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.example.framework.widget.smart_table.core.TableConfig;
import com.example.framework.widget.smart_table.data.CellInfo;
import com.example.framework.widget.smart_table.data.column.Column;

import java.util.HashMap;
import java.util.Map;

/** Draws an image resource, chosen per cell, centred in the cell at the given size. */
public abstract class ImageResDrawFormat<T> implements IDrawFormat<T> {
    private int imageWidth;
    private int imageHeight;
    private final Rect imageDrawRect = new Rect();
    /**
     * Decoded bitmaps by resource id. Entries are only added, never removed, so each id is decoded
     * at most once while decoding succeeds.
     */
    private final Map<Integer, Bitmap> cache = new HashMap<>();

    public ImageResDrawFormat(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(T t, String value, int position);

    protected Bitmap getBitmap(T t, String value, int position) {
        int id = getResourceID(t, value, position);
        // An id of 0 means this cell has no image. It is not looked up and not cached.
        if (id == 0) return null;
        Bitmap bitmap = cache.get(id);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), id);
            // A failed decode is not cached, so that id is decoded again on every later call.
            if (bitmap != null) cache.put(id, bitmap);
        }
        return bitmap;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /** Where the last image was drawn. */
    public Rect getImageDrawRect() {
        return imageDrawRect;
    }

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        // The same size for every row, before zoom and without padding.
        return imageWidth;
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        return imageHeight;
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        Bitmap bitmap = getBitmap(cellInfo.getData(), cellInfo.getValue(), cellInfo.getRow());
        if (bitmap == null || c == null) return;
        // Example: a 40×30 image in the rect (0,0,100,60) at zoom 1 has its centre at (50,30), so
        // left = 30 and top = 15, and it is drawn in (30,15,70,45).
        int w = (int) (imageWidth * config.getZoom());
        int h = (int) (imageHeight * config.getZoom());
        int left = rect.centerX() - w / 2;
        int top = rect.centerY() - h / 2;
        // One shared Rect is reused on each draw, so getImageDrawRect returns the last drawn
        // cell's rectangle only.
        imageDrawRect.set(left, top, left + w, top + h);
        // A null source rect draws the whole bitmap, scaled to fit the destination.
        c.drawBitmap(bitmap, null, imageDrawRect, config.getPaint());
    }
}
