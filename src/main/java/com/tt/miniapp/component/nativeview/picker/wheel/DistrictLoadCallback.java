/*
 * Final step of the initial address load: it receives the districts of the chosen city, selects
 * the one named in defaultValues[2], and fills column 2, ending the chain.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import com.bytedance.bdp.AddressItem;
import com.bytedance.bdp.AddressLoadTask;

import java.util.List;

class DistrictLoadCallback implements AddressLoadTask.OnLoadListener {
    final CityLoadCallback cityCallback;

    DistrictLoadCallback(CityLoadCallback c) {
        this.cityCallback = c;
    }

    @Override
    public void onLoaded(String s, List<AddressItem> districts, int position) {
        int districtIndex = this.cityCallback.provinceCallback.districtIndex;
        List<AddressItem> filteredList = this.cityCallback.provinceCallback.picker.filterWithPlaceholder(districts);
        // As in the city step, every miss resets the selection to the first entry or the matching
        // placeholder, so a missing name leaves the fallback districtIndex in place.
        int i = 0;
        while (true) {
            if (i >= filteredList.size()) {
                break;
            }
            if (filteredList.get(i).name.equals(this.cityCallback.provinceCallback.picker.defaultValues[2])) {
                this.cityCallback.provinceCallback.picker.selectedDistrict = filteredList.get(i);
                districtIndex = i;
                break;
            }
            this.cityCallback.provinceCallback.picker.selectedDistrict = (this.cityCallback.provinceCallback.picker.topPlaceholderItem == null || !this.cityCallback.provinceCallback.picker.topPlaceholderItem.name.equals(this.cityCallback.provinceCallback.picker.defaultValues[2])) ? filteredList.get(0) : this.cityCallback.provinceCallback.picker.topPlaceholderItem;
            i++;
        }
        // A null default district, or one naming the placeholder, forces index 0, which is where
        // the placeholder sits.
        if (this.cityCallback.provinceCallback.picker.topPlaceholderItem != null && (this.cityCallback.provinceCallback.picker.topPlaceholderItem.name.equals(this.cityCallback.provinceCallback.picker.defaultValues[2]) || this.cityCallback.provinceCallback.picker.defaultValues[2] == null)) {
            this.cityCallback.provinceCallback.picker.selectedDistrict = this.cityCallback.provinceCallback.picker.topPlaceholderItem;
            districtIndex = 0;
        }
        this.cityCallback.provinceCallback.picker.updateColumn(2, filteredList, districtIndex);
    }
}
