// Stand-in for the AMap SDK's AMap: keeps markers and the camera; markers show as child views of the MapView.
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private final List<View> markerViews = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0));
    private OnMarkerClickListener markerListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void clear() {
        for (View v : markerViews) {
            mapView.removeView(v);
        }
        markerViews.clear();
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getPosition());
        BitmapDescriptor icon = options.getIcon();
        View v = icon.getView();
        if (v == null) {
            ImageView image = new ImageView(mapView.getContext());
            image.setImageResource(icon.getResId());
            v = image;
        }
        v.setOnClickListener(view -> {
            if (markerListener != null) {
                markerListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        markerViews.add(v);
        // The view is added at the MapView's top-left and the marker's position is not used to
        // place it, unlike the AMap SDK, which draws each marker at its coordinates.
        mapView.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    /**
     * Gives every added marker, including any outside the camera's view, whereas the AMap SDK
     * returns only the markers on screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
