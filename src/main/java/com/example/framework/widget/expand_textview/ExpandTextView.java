/*
 * Folds long text to a fixed number of lines ending in an ellipsis and an open suffix, and unfolds
 * it on a tap to the full text plus a close suffix. Every fit is measured with a StaticLayout
 * built from the view's own paint, line spacing and font padding at the width handed to initWidth,
 * so nothing folds until that width is set. setOriginalText resets to the folded state and calls
 * show, which the click listener also calls after toggling expanded.
 */
package com.example.framework.widget.expand_textview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that, when longer than its maximum lines at the given width, shows only what fits with
 * "…展开"; a tap shows it all with "收起" (on its own line if asked), a second tap folds it again.
 */
public class ExpandTextView extends AppCompatTextView {
    static final String ELLIPSIS = "…";
    static final String OPEN_SUFFIX = " 展开";
    static final String CLOSE_SUFFIX = " 收起";

    private CharSequence originalText = "";
    private int width;
    private int foldedLines;
    private boolean expanded;
    /**
     * When true the close suffix goes on a line of its own, without its leading space.
     */
    private boolean closeInNewLine;
    private int openSuffixColor = Color.WHITE;
    private int closeSuffixColor = Color.WHITE;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only text that overflows its folded lines toggles, so a tap on short text changes
        // nothing.
        setOnClickListener(v -> {
            if (isFoldable()) {
                expanded = !expanded;
                show();
            }
        });
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        this.closeSuffixColor = color;
    }

    /** Width (px, padding included) the text is laid out in. */
    public void initWidth(int width) {
        this.width = width;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        if (!expanded) {
            // The fold size is read only while folded, because the expanded state has set max
            // lines to Integer.MAX_VALUE; an unset or unlimited max lines falls back to 3.
            foldedLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : 3;
        }
        expanded = false;
        show();
    }

    private int textWidth() {
        // Clamped to at least 1 so the layout never gets a zero or negative width when the padding
        // exceeds the given width.
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }

    private StaticLayout layout(CharSequence text) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), textWidth())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private boolean isFoldable() {
        // Without a width from initWidth this is false, so the text is shown whole and clicks do
        // nothing.
        return width > 0 && layout(originalText).getLineCount() > foldedLines;
    }

    private void show() {
        if (!isFoldable()) {
            setMaxLines(foldedLines);
            setText(originalText);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(originalText).append(closeInNewLine ? "\n" : "");
            appendSuffix(text, closeInNewLine ? CLOSE_SUFFIX.trim() : CLOSE_SUFFIX, closeSuffixColor);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            // Starts from the character index where the last allowed line ends, e.g. 40 when
            // foldedLines is 2 and the first two lines hold 40 characters.
            int end = layout(originalText).getLineEnd(foldedLines - 1);
            // shorten the last shown line until it and the suffix fit in the folded lines
            while (end > 0) {
                SpannableStringBuilder candidate = new SpannableStringBuilder(originalText.subSequence(0, end));
                // Trailing line breaks are dropped so the ellipsis stays on the last text line
                // instead of opening a new one.
                while (candidate.length() > 0 && candidate.charAt(candidate.length() - 1) == '\n') {
                    candidate.delete(candidate.length() - 1, candidate.length());
                }
                candidate.append(ELLIPSIS).append(OPEN_SUFFIX);
                if (layout(candidate).getLineCount() <= foldedLines) break;
                end--;
            }
            // The cut text is trimmed of trailing line breaks as in the trial, so what is shown
            // matches what was measured.
            text.append(originalText.subSequence(0, end));
            while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') text.delete(text.length() - 1, text.length());
            text.append(ELLIPSIS);
            appendSuffix(text, OPEN_SUFFIX, openSuffixColor);
            setMaxLines(foldedLines);
        }
        setText(text);
    }

    private static void appendSuffix(SpannableStringBuilder text, String suffix, int color) {
        int start = text.length();
        text.append(suffix);
        // Exclusive bounds on both ends keep the color from spreading to text inserted at either
        // edge of the suffix.
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
