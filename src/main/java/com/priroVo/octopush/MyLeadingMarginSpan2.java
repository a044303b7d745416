package com.priroVo.octopush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Indents the first lines of a text by width pixels, so the text flows beside a picture.
 */
public class MyLeadingMarginSpan2 implements LeadingMarginSpan.LeadingMarginSpan2 {

	private int lines;
	private int width;

	public MyLeadingMarginSpan2(int lines, int width) {
		this.lines = lines;
		this.width = width;
	}

	@Override
	public int getLeadingMargin(boolean first) {
		return first ? width : 0;
	}

	@Override
	public int getLeadingMarginLineCount() {
		return lines;
	}

	@Override
	public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
			int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
	}
}
