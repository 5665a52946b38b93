/*
 * Gives RecyclerView items alternating spacing by adapter position: even items get space on both
 * sides, odd items only on the right, and every item gets space on top.
 */
package com.allevio.vslaiappnew.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

	public static final String TOP_DECORATION = "top_decoration";
	public static final String LEFT_DECORATION = "left_decoration";
	public static final String RIGHT_DECORATION = "right_decoration";
	public static  final String BOTTOM_DECORATION = "bottom_decoration";
	private int space;

	private HashMap<String,Integer> mSpaceValueMap;

	public RecyclerViewSpacesItemDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
										  RecyclerView parent, RecyclerView.State state) {
		// With space 10, position 3 gives right 10 and left 0, while position 4 gives left and
		// right 10; an unavailable position (-1) yields -1 % 2 = -1, matching neither case, so
		// only the top offset is set.
		switch (parent.getChildAdapterPosition(view)%2){
		case 0:
			outRect.left = space;
			outRect.right = space;
			break;
		case 1:
			outRect.right = space;
			break;
		}
		outRect.top = space;
	}
}
