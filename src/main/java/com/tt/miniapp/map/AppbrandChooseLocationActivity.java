/*
 * onCreate builds the list once: first the caller's point, if both extras are set, then the newest
 * last-known position, each labelled with its coordinates. The list rows and places share
 * positions, so a tap at position n returns places[n].
 */
package com.tt.miniapp.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tt.miniapp.maplocate.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The location picker of chooseLocation. No map is drawn here: it lists the places it knows, the
 * starting point the caller gave ("latitude"/"longitude" extras) and the device's last known
 * location, and hands the one tapped back under the "poi" extra. Back gives no result, which the
 * caller counts as a cancel.
 */
public class AppbrandChooseLocationActivity extends Activity {
    /**
     * Lines up index for index with the adapter's labels, and is filled only in onCreate.
     */
    private final List<PoiInfo> places = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read as a serializable Double, so both extras must have been put as doubles, since a
        // float would fail the cast; a missing extra gives null and the caller's point is left
        // out.
        Double latitude = (Double) intent.getSerializableExtra("latitude");
        Double longitude = (Double) intent.getSerializableExtra("longitude");
        if (latitude != null && longitude != null) {
            places.add(createPoi(latitude, longitude));
        }
        Location last = lastKnownLocation();
        // With neither point the list is empty, and only back leaves the page.
        if (last != null) {
            places.add(createPoi(last.getLatitude(), last.getLongitude()));
        }
        List<String> labels = new ArrayList<>();
        for (PoiInfo poi : places) {
            labels.add(poi.name);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("poi", places.get(position)));
            finish();
        });
        setContentView(listView);
    }

    private static PoiInfo createPoi(double latitude, double longitude) {
        PoiInfo poi = new PoiInfo();
        poi.location.latitude = latitude;
        poi.location.longitude = longitude;
        // Six decimals with a dot, whatever the device locale, so 39.9 and 116.4 show as
        // "39.900000, 116.400000".
        poi.name = String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
        return poi;
    }

    /** The freshest fix any provider kept; null without one or without the permission. */
    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Only enabled providers are asked.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                // The newest position wins, judged by its time and not by its accuracy.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // Without the permission, the first refused provider ends the search with whatever
                // was found before it.
                return best;
            }
        }
        return best;
    }
}
