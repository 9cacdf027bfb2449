// Stand-in for the AMap SDK's UiSettings: only remembers the zoom-controls flag.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
