/*
 * Second step of the initial address load: it receives the cities of the chosen province, selects
 * the one named in defaultValues[1], and fills column 1. It then starts the district load through
 * DistrictLoadCallback. It reaches the picker and the fallback indexes through the province
 * callback it was built with.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import com.bytedance.bdp.AddressItem;
import com.bytedance.bdp.AddressLoadTask;

import java.util.ArrayList;
import java.util.List;

class CityLoadCallback implements AddressLoadTask.OnLoadListener {
    final ProvinceLoadCallback provinceCallback;

    CityLoadCallback(ProvinceLoadCallback p) {
        this.provinceCallback = p;
    }

    @Override
    public void onLoaded(String s, List<AddressItem> cities, int position) {
        // This is the fallback index from the original load request. It is used when no city name
        // matches.
        int cityIndex = this.provinceCallback.cityIndex;
        List<AddressItem> filteredCities = this.provinceCallback.picker.filterWithPlaceholder(cities);
        int i = 0;
        // Each non-matching entry sets the selection to the first entry, or to the placeholder
        // when its name equals the default. If nothing matches, that fallback remains and the
        // index stays unchanged.
        while (true) {
            if (i >= filteredCities.size()) {
                break;
            } else if (filteredCities.get(i).name.equals(this.provinceCallback.picker.defaultValues[1])) {
                this.provinceCallback.picker.selectedCity = filteredCities.get(i);
                cityIndex = i;
                break;
            } else {
                this.provinceCallback.picker.selectedCity = (this.provinceCallback.picker.topPlaceholderItem == null || !this.provinceCallback.picker.topPlaceholderItem.name.equals(this.provinceCallback.picker.defaultValues[1])) ? filteredCities.get(0) : this.provinceCallback.picker.topPlaceholderItem;
                i++;
            }
        }
        // A null default city, or one naming the placeholder, leaves the placeholder selected at
        // index 0 and collapses the district column to the placeholder alone. No district load
        // starts.
        if (this.provinceCallback.picker.topPlaceholderItem != null && (this.provinceCallback.picker.topPlaceholderItem.name.equals(this.provinceCallback.picker.defaultValues[1]) || this.provinceCallback.picker.defaultValues[1] == null)) {
            this.provinceCallback.picker.selectedCity = this.provinceCallback.picker.topPlaceholderItem;
            this.provinceCallback.picker.updateColumn(1, filteredCities, 0);
            List<AddressItem> empty = new ArrayList();
            empty.add(this.provinceCallback.picker.topPlaceholderItem);
            this.provinceCallback.picker.updateColumn(2, empty, 0);
            return;
        }
        this.provinceCallback.picker.updateColumn(1, filteredCities, cityIndex);
        // defaultValues built by setDefaultValues always has length 3, so districts load whenever
        // defaults were set.
        if (this.provinceCallback.picker.defaultValues != null && this.provinceCallback.picker.defaultValues.length >= 3) {
            // Maps the index in the filtered list back to the raw list. With a placeholder, a
            // match at filtered index 3 loads the districts of raw city 2.
            int loadIndex = this.provinceCallback.picker.topPlaceholderItem != null ? cityIndex - 1 : cityIndex;
            if (loadIndex >= 0 && loadIndex < cities.size()) {
                new AddressLoadTask(this.provinceCallback.picker.activity, new DistrictLoadCallback(this)).execute(cities.get(loadIndex).getCode());
            }
        }
    }
}
