// Stand-in for the Baidu location SDK (not served by any registry): only the members the app calls, written
// from the app's callers, not from the SDK's source.
// Hands on to the platform LocationManager: a GPS fix is reported as TypeGpsLocation (61), a network fix as
// TypeNetWorkLocation (161), no usable provider or no permission as TypeCriteriaException (62). The address
// comes from the platform Geocoder when asked for. Callbacks arrive on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the Baidu SDK, which locates through its own service and servers, this stub never
 * produces TypeNetWorkException (63), TypeOffLineLocation (66) or TypeServerError (167): errors
 * come out only as TypeCriteriaException. The address is looked up with the platform Geocoder on a
 * separate thread, so a fix can arrive with getAddress() null when the Geocoder finds nothing or
 * throws. A cached platform fix younger than 60 seconds is reported as soon as start() is called.
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) stop();
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.openGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        try {
            Location last = null;
            for (String p : providers) {
                if (!manager.isProviderEnabled(p)) continue;
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                manager.requestLocationUpdates(p, Math.max(option.scanSpan, 1000), 0, platformListener, Looper.getMainLooper());
                started = true;
            }
            if (!started) {
                deliverError(BDLocation.TypeCriteriaException);
            } else if (last != null && System.currentTimeMillis() - last.getTime() < 60 * 1000) {
                platformListener.onLocationChanged(last);
            }
        } catch (SecurityException e) {
            deliverError(BDLocation.TypeCriteriaException);
        }
    }

    public void stop() {
        if (!started) return;
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
    }

    private void deliverError(int type) {
        final BDLocation location = new BDLocation();
        location.locType = type;
        handler.post(() -> {
            for (BDLocationListener l : listeners) l.onReceiveLocation(location);
        });
    }

    private void deliver(Location fix) {
        final BDLocation location = new BDLocation();
        location.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        location.radius = fix.getAccuracy();
        location.direction = fix.getBearing();
        if (!option.isNeedAddress || !Geocoder.isPresent()) {
            handler.post(() -> {
                for (BDLocationListener l : listeners) l.onReceiveLocation(location);
            });
            return;
        }
        new Thread(() -> {
            try {
                List<android.location.Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.latitude, location.longitude, 1);
                if (found != null && !found.isEmpty()) location.address = new Address(found.get(0));
            } catch (Exception ignored) {
                // 没有地址也照样回调位置
            }
            handler.post(() -> {
                for (BDLocationListener l : listeners) l.onReceiveLocation(location);
            });
        }).start();
    }
}
