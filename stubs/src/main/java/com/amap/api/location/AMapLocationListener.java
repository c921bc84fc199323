// Stand-in for the AMap location SDK, a device and remote location service that cannot run here.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
