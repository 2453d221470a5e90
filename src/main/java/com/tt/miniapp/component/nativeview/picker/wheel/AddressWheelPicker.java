/*
 * Shows a three-column province, city and district picker whose data comes from an address
 * resource. loadProvinces makes sure the "address" offline resource is present, then runs a
 * province load whose result goes to ProvinceLoadCallback; that callback chains CityLoadCallback
 * and DistrictLoadCallback to preselect the names in defaultValues. After the first load, each
 * user scroll goes through onColumnWheeled, which looks up child items at once and refills the
 * lower columns at index 0. The picker and the three callbacks share topPlaceholderItem,
 * defaultValues and the three selected items, and getSelectedItems returns those items. Set the
 * placeholder and defaults before loading, because the callbacks read them when the data arrives.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdp.AddressItem;
import com.bytedance.bdp.AddressLoadTask;
import com.tt.miniapp.offlinezip.OfflineResCallback;
import com.tt.miniapp.offlinezip.OfflineZipManager;

import java.util.ArrayList;
import java.util.List;

public class AddressWheelPicker extends MultiColumnWheelPicker implements AddressLoadTask.OnLoadListener {
    /**
     * When non-null, filterWithPlaceholder puts this item at the head of every column, so each
     * real entry sits one index later than in the loaded list.
     */
    AddressItem topPlaceholderItem = null;
    /**
     * Names to preselect in column order: province, city, district. After setDefaultValues it
     * always has exactly three slots, and any slot not supplied stays null.
     */
    String[] defaultValues = null;
    /**
     * Each selection starts as an item with empty fields and is replaced as data loads or the user
     * scrolls.
     */
    AddressItem selectedProvince = new AddressItem("", "", "");
    AddressItem selectedCity = new AddressItem("", "", "");
    AddressItem selectedDistrict = new AddressItem("", "", "");

    /**
     * -2 matches no real column or index, so the first wheel event always gets past the repeat
     * check in onColumnWheeled.
     */
    private int lastColumnIndex = -2;
    private int lastWheelIndex = -2;

    public AddressWheelPicker(Activity activity) {
        // Null items make the base setItems return early; the three empty columns below give
        // createContentView a non-empty list so it builds three wheels.
        super(activity, null);

        items = new ArrayList<>();
        items.add(new ArrayList<AddressItem>());
        items.add(new ArrayList<AddressItem>());
        items.add(new ArrayList<AddressItem>());
        this.setItems(items);
    }

    private void loadAddressData(int provinceIndex, int cityIndex, int districtIndex) {
        // The indexes travel with the callback and serve as fallback selections when no default
        // name matches.
        final AddressLoadTask loader = new AddressLoadTask(activity, new ProvinceLoadCallback(this, provinceIndex, cityIndex, districtIndex));
        final OfflineZipManager offlineZipManager = OfflineZipManager.INSTANCE;
        // An empty resource path means the address data is not on disk yet, so it is fetched first
        // and the province load runs only if the fetch succeeds. On failure the columns stay
        // empty.
        if (TextUtils.isEmpty(offlineZipManager.getResourcePath(activity, "address"))) {
            offlineZipManager.loadResource(activity, new OfflineResCallback() {

                @Override
                public void onResult(boolean success) {
                    if (success) {
                        loader.execute("province");
                    }
                }
            }, "address");
        } else {
            loader.execute("province");
        }
    }

    /**
     * With a placeholder, returns a new list with the placeholder first, for example [A, B]
     * becomes [placeholder, A, B], and a null input gives just [placeholder]. Without one, the
     * same list comes back unchanged, null included.
     */
    final List<AddressItem> filterWithPlaceholder(List<AddressItem> list) {
        if (this.topPlaceholderItem != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.topPlaceholderItem);
            if (list != null) {
                arrayList.addAll(list);
            }
            return arrayList;
        }
        return list;
    }

    /**
     * A null or empty list yields a fresh item with empty fields, so the selection fields are
     * never set to null here.
     */
    private AddressItem firstOrEmpty(List<AddressItem> list) {
        if (list == null || list.isEmpty()) {
            return new AddressItem("", "", "");
        }
        return list.get(0);
    }

    public AddressItem[] getSelectedItems() {
        return new AddressItem[]{this.selectedProvince, this.selectedCity, this.selectedDistrict};
    }

    public void loadProvinces() {
        loadAddressData(0, 0, 0);
    }

    @Override
    public void onLoaded(String str, List<AddressItem> list, int i) {
        updateColumn(i, list, 0);
    }

    @Override
    protected void onColumnWheeled(WheelView wheelView, int i) {
        super.onColumnWheeled(wheelView, i);
        // The tag holds the column index assigned in createContentView.
        int intValue = ((Integer) wheelView.getTag()).intValue();
        // The same column and index reported twice in a row is ignored, so child columns are not
        // rebuilt without a change.
        if (i != this.lastWheelIndex || intValue != this.lastColumnIndex) {
            this.lastColumnIndex = intValue;
            this.lastWheelIndex = i;
            // Index 0 while a placeholder exists means the placeholder was picked, and that case
            // is handled by the else branch below.
            if (i != 0 || this.topPlaceholderItem == null) {
                AddressLoadTask loader = new AddressLoadTask(this.activity, this);
                synchronized (this.items) {
                    List<AddressItem> list = (List) this.items.get(intValue);
                    if (!list.isEmpty()) {
                        if (list.size() >= i) {
                            AddressItem item = list.get(i);
                            // Children of the picked item are looked up at once by its code rather
                            // than through a callback.
                            List<AddressItem> children = loader.querySubItems(item.getCode());
                            if (intValue != 0) {
                                if (intValue != 1) {
                                    if (intValue == 2) {
                                        this.selectedDistrict = item;
                                    }
                                } else {
                                    ((WheelView) this.wheelViews.get(2)).setSelectedIndex(0);
                                    List<AddressItem> filterWithPlaceholder = filterWithPlaceholder(children);
                                    this.selectedDistrict = firstOrEmpty(filterWithPlaceholder);
                                    this.selectedCity = item;
                                    updateColumn(loader.getLevel(), filterWithPlaceholder, 0);
                                }
                            } else {
                                this.selectedProvince = item;
                                ((WheelView) this.wheelViews.get(1)).setSelectedIndex(0);
                                List<AddressItem> filteredCities = filterWithPlaceholder(children);
                                this.selectedCity = firstOrEmpty(filteredCities);
                                // The loader's level is used as the city column, and the next
                                // column receives the districts.
                                int columnIndex = loader.getLevel();
                                updateColumn(columnIndex, filteredCities, 0);
                                List<AddressItem> filteredDistricts = filterWithPlaceholder(loader.querySubItems(this.selectedCity.getCode()));
                                this.selectedDistrict = firstOrEmpty(filteredDistricts);
                                updateColumn(columnIndex + 1, filteredDistricts, 0);
                            }
                        }
                    }
                }
            } else {
                // Picking the placeholder collapses every column below it to a single placeholder
                // entry, and every selection at or below that column becomes the placeholder.
                ArrayList arrayList = new ArrayList();
                arrayList.add(this.topPlaceholderItem);
                if (intValue == 0) {
                    AddressItem placeholder = this.topPlaceholderItem;
                    this.selectedProvince = placeholder;
                    this.selectedCity = placeholder;
                    this.selectedDistrict = placeholder;
                    updateColumn(1, arrayList, 0);
                    updateColumn(2, arrayList, 0);
                }
                if (intValue == 1) {
                    AddressItem placeholder = this.topPlaceholderItem;
                    this.selectedCity = placeholder;
                    this.selectedDistrict = placeholder;
                    updateColumn(2, arrayList, 0);
                }
                if (intValue == 2) {
                    this.selectedDistrict = this.topPlaceholderItem;
                }
            }
        }
    }

    public void setPlaceholder(String str) {
        if (str != null) {
            // Only the name is set; the other two fields stay empty. The province selection is not
            // touched here, only city and district.
            this.topPlaceholderItem = new AddressItem(str, "", "");
            this.selectedCity = new AddressItem(str, "", "");
            this.selectedDistrict = new AddressItem(str, "", "");
        }
    }

    public void setDefaultValues(@NonNull String[] strArr) {
        // Copies at most three names, and a shorter input leaves the rest null. For example, [A,
        // B] becomes [A, B, null], and [A, B, C, D] stops after C.
        this.defaultValues = new String[3];
        for (int i = 0; i < strArr.length; i++) {
            String[] strArr2 = this.defaultValues;
            if (i >= strArr2.length) {
                return;
            }
            strArr2[i] = strArr[i];
        }
    }
}
