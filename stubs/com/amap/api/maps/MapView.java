// Plain stand-in for AMap's MapView (com.amap.api.maps): draws the markers on a plain grid, no map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * A plain view in place of the map: a grey grid with each marker drawn as a red dot and its
 * snippet, placed relative to the camera centre at the camera zoom. The map is usable as soon
 * as the view exists; the lifecycle calls only start and stop drawing.
 */
public class MapView extends View {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed = true;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        invalidate();
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#EEEEEE"));
        if (!resumed) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#DDDDDD"));
        paint.setStrokeWidth(density);
        float step = 48 * density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        // Web-map scale: 256 px per world width at zoom 0, doubling with each level.
        double pixelsPerDegree = 256 * density * Math.pow(2, map.getZoom()) / 360d;
        LatLng centre = map.getCameraTarget();
        paint.setTextSize(12 * density);
        for (Marker marker : map.getMarkers()) {
            LatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            float x = (float) (getWidth() / 2f + (position.longitude - centre.longitude) * pixelsPerDegree);
            float y = (float) (getHeight() / 2f - (position.latitude - centre.latitude) * pixelsPerDegree);
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, 6 * density, paint);
            if (marker.getSnippet() != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(marker.getSnippet(), x + 8 * density, y, paint);
            }
        }
    }
}
