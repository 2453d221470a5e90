/*
 * First step of the initial address load: it receives the province list, selects the province
 * named in defaultValues[0], and fills column 0. It then starts the city load through
 * CityLoadCallback, or collapses the lower columns when the placeholder is chosen. The picker and
 * the fallback indexes it holds are reused by the city and district steps.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import com.bytedance.bdp.AddressItem;
import com.bytedance.bdp.AddressLoadTask;

import java.util.ArrayList;
import java.util.List;

class ProvinceLoadCallback implements AddressLoadTask.OnLoadListener {
    /**
     * Fallback indexes from the load request, used at each level when no default name matches.
     */
    final int cityIndex;
    final int districtIndex;
    final AddressWheelPicker picker;
    final int provinceIndex;

    ProvinceLoadCallback(AddressWheelPicker pa, int p, int c, int d) {
        this.picker = pa;
        this.provinceIndex = p;
        this.cityIndex = c;
        this.districtIndex = d;
    }

    @Override
    public void onLoaded(String s, List<AddressItem> provinces, int position) {
        int selectedIndex = this.provinceIndex;
        List<AddressItem> filteredProvinces = this.picker.filterWithPlaceholder(provinces);
        int i = 0;
        while (true) {
            // With no defaults the loop ends at once, so the province column opens at
            // provinceIndex, which is 0 from loadProvinces.
            if (i >= filteredProvinces.size() || this.picker.defaultValues == null || this.picker.defaultValues.length < 1) {
                break;
            } else if (filteredProvinces.get(i).name.equals(this.picker.defaultValues[0])) {
                this.picker.selectedProvince = filteredProvinces.get(i);
                selectedIndex = i;
                break;
            } else {
                this.picker.selectedProvince = filteredProvinces.get(0);
                i++;
            }
        }
        // A null default province, or one naming the placeholder, selects the placeholder at index
        // 0.
        if (this.picker.topPlaceholderItem != null && (this.picker.topPlaceholderItem.name.equals(this.picker.defaultValues[0]) || this.picker.defaultValues[0] == null)) {
            AddressWheelPicker addressWheelPicker = this.picker;
            addressWheelPicker.selectedProvince = addressWheelPicker.topPlaceholderItem;
            selectedIndex = 0;
        }
        this.picker.updateColumn(0, filteredProvinces, selectedIndex);
        // Cities load only when defaults exist, so without defaults the lower columns stay as they
        // were until the user scrolls.
        if (this.picker.defaultValues != null && this.picker.defaultValues.length >= 2) {
            AddressLoadTask loader = new AddressLoadTask(this.picker.activity, new CityLoadCallback(this));
            int loadIndex = selectedIndex;
            // the placeholder entry shifts indices by one; selecting it leaves nothing to load
            if (this.picker.topPlaceholderItem != null && (loadIndex = loadIndex - 1) < 0) {
                List<AddressItem> empty = new ArrayList();
                empty.add(this.picker.topPlaceholderItem);
                this.picker.updateColumn(1, empty, 0);
                this.picker.updateColumn(2, empty, 0);
                return;
            }
            // With a placeholder, filtered index 2 becomes raw index 1, and that province's code
            // drives the city load.
            if (loadIndex < provinces.size()) {
                loader.execute(provinces.get(loadIndex).getCode());
            }
        }
    }
}
