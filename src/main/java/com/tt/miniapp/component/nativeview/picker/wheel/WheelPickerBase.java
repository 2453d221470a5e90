/*
 * Holds the shared look of the wheel pickers as protected defaults that subclasses may change.
 * createWheelView applies all of them to each new WheelView, so changes take effect only for
 * wheels built afterwards.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import com.bytedance.bdp.BasePicker;

public abstract class WheelPickerBase extends BasePicker<View> {

    protected float lineSpacing = 3f;  // line spacing multiplier
    protected int textPadding = -1;
    protected int textSize = 17;
    protected int outTextSize = 15;
    protected Typeface typeface = Typeface.DEFAULT;
    /**
     * Colours are ARGB values, here opaque grey for the unselected rows.
     */
    protected int unselectedTextColor = 0xff999999;
    protected int selectedTextColor = 0xff222222;
    protected int itemOffset = 5;
    protected boolean cycleDisabled = true;
    protected boolean useWeight = true;
    /**
     * Besides being passed to each wheel, this flag makes MultiColumnWheelPicker show items
     * through toString and makes updateColumn skip its string copies.
     */
    protected boolean textSizeAutoFit = true;
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();

    public WheelPickerBase(Activity activity) {
        super(activity);
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setLineSpaceMultiplier(lineSpacing);
        wheelView.setTextPadding(textPadding);
        wheelView.setTextSize(textSize);
        wheelView.setOutTextSize(outTextSize);
        wheelView.setTypeface(typeface);
        wheelView.setTextColor(unselectedTextColor, selectedTextColor);
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setOffset(itemOffset);
        wheelView.setCycleDisable(cycleDisabled);
        wheelView.setUseWeight(useWeight);
        wheelView.setTextSizeAutoFit(textSizeAutoFit);
        return wheelView;
    }

}
