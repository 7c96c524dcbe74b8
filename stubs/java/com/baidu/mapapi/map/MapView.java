// Stand-in for the Baidu map SDK (not served by any registry): only the members the app calls, written from
// the app's callers, not from the SDK's source.
// A plain View: no tiles; it draws the overlays and the location dot around the map status target on a
// flat background, and reports taps as onMapClick with the tapped coordinates.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike the Baidu MapView, this view has no panning or pinch zoom. Every ACTION_UP, even one that
 * ends a drag, is reported as a map click. The view stays centred on the map status target, or
 * else the location data, or else the first circle or marker. Until one of these exists it draws
 * only the background. The location configuration is never drawn: the dot is a plain blue circle
 * with an accuracy halo. onPause does nothing, and onDestroy only drops the overlays.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** 这个地图没有缩放控件 */
    public void showZoomControls(boolean show) {
    }

    public void onPause() {
    }

    public void onResume() {
        invalidate();
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    private LatLng center() {
        if (map.mapStatus != null && map.mapStatus.target != null) return map.mapStatus.target;
        if (map.locationData != null) return new LatLng(map.locationData.latitude, map.locationData.longitude);
        for (Overlay o : map.overlays) {
            if (o.options instanceof CircleOptions) return ((CircleOptions) o.options).center;
            if (o.options instanceof MarkerOptions) return ((MarkerOptions) o.options).position;
        }
        return null;
    }

    /** 每像素代表的米数 */
    private double metersPerPixel(LatLng c) {
        float zoom = map.mapStatus != null ? map.mapStatus.zoom : 17f;
        return 156543.03392 * Math.cos(Math.toRadians(c.latitude)) / Math.pow(2, zoom)
                / getResources().getDisplayMetrics().density;
    }

    private float[] toScreen(LatLng c, LatLng p) {
        double mpp = metersPerPixel(c);
        float x = (float) (getWidth() / 2f + (p.longitude - c.longitude) * 111320 * Math.cos(Math.toRadians(c.latitude)) / mpp);
        float y = (float) (getHeight() / 2f - (p.latitude - c.latitude) * 110540 / mpp);
        return new float[]{x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        LatLng c = center();
        if (c == null) return;
        float density = getResources().getDisplayMetrics().density;
        for (Overlay o : map.overlays) {
            if (o.options instanceof CircleOptions) {
                CircleOptions circle = (CircleOptions) o.options;
                float[] p = toScreen(c, circle.center);
                float r = (float) (circle.radius / metersPerPixel(c));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.fillColor);
                canvas.drawCircle(p[0], p[1], r, paint);
                if (circle.stroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(circle.stroke.strokeWidth);
                    paint.setColor(circle.stroke.color);
                    canvas.drawCircle(p[0], p[1], r, paint);
                }
            } else if (o.options instanceof MarkerOptions) {
                MarkerOptions marker = (MarkerOptions) o.options;
                float[] p = toScreen(c, marker.position);
                Bitmap icon = marker.icon == null ? null
                        : BitmapFactory.decodeResource(getResources(), marker.icon.resourceId);
                if (icon != null) {
                    canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(p[0], p[1], 6 * density, paint);
                }
            }
        }
        if (map.myLocationEnabled && map.locationData != null) {
            float[] p = toScreen(c, new LatLng(map.locationData.latitude, map.locationData.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x331E88E5);
            canvas.drawCircle(p[0], p[1], (float) (map.locationData.accuracy / metersPerPixel(c)), paint);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p[0], p[1], 6 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            LatLng c = center();
            if (map.onMapClickListener != null && c != null) {
                double mpp = metersPerPixel(c);
                double lat = c.latitude - (event.getY() - getHeight() / 2f) * mpp / 110540;
                double lng = c.longitude + (event.getX() - getWidth() / 2f) * mpp / (111320 * Math.cos(Math.toRadians(c.latitude)));
                map.onMapClickListener.onMapClick(new LatLng(lat, lng));
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
