/*
 * A settings-row widget that inflates a fixed layout into this RelativeLayout. The layout holds a
 * left icon and label, a right indicator icon, label and switch, and top and bottom divider lines.
 * The constructor caches the child views, applies the XML attributes through the same setters
 * callers use, and then installs a click forwarder. Callers reach the child views through getters
 * to make further changes.
 */
package com.alralin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensator.lvideo.R;
import com.kyleduo.switchbutton.SwitchButton;

import org.jetbrains.annotations.Nullable;

public class ItemButton extends RelativeLayout {
    private Drawable leftIcon;
    private String   leftText;
    private int      leftTextColor;
    private float    leftTextSize;

    private Drawable rightIcon;
    private int      rightTextColor;
    private float    rightTextSize;

    private View underLine;
    private View topLine;

    private ImageView ivLeftIcon;
    private TextView  tvLeftText;

    private ImageView      ivRightIcon;
    private TextView       tvRightText;
    private SwitchButton switchButton;


    /**
     * This is the click target. The forwarder installed in the constructor reads it at click time,
     * so it can be replaced or cleared at any point.
     */
    private OnClickListener onClickListener;

    public ItemButton(Context context) {
        this(context, null);
    }

    public ItemButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must run before applyAttributes, because its setters dereference the cached child
        // views and would throw a NullPointerException if those were still null.
        initViews(context);
        applyAttributes(context, attrs);
        // The forwarder is registered once on the superclass, which makes the view clickable from
        // construction. The override below only swaps the stored target, so clicks that arrive
        // with no target set are consumed and dropped.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the layout's children to this view and returns this
        // view, so the lookups below search its own subtree.
        View view = View.inflate(context, R.layout.view_collection_bar_item, this);
        underLine = view.findViewById(R.id.view_item_bottom_line);
        topLine = view.findViewById(R.id.view_item_top_line);

        tvLeftText = view.findViewById(R.id.tv_item_left);
        tvRightText = view.findViewById(R.id.tv_item_right);

        ivLeftIcon = view.findViewById(R.id.iv_item_icon);
        ivRightIcon = view.findViewById(R.id.iv_item_indicator);

        switchButton = view.findViewById(R.id.switch_button);

    }

    /**
     * Only attributes actually written in the XML are visited, since getIndexCount counts those
     * alone. Absent attributes leave the inflated layout's own defaults in place, so the fallback
     * arguments below apply only when a present value cannot be resolved.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemButton);
        int N = a.getIndexCount();
        // attr is a position within the R.styleable.ItemButton array
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 6) {
                setLeftText(a.getString(attr));
            } else if (attr == 5) {
                setLeftIcon(a.getDrawable(attr));
            } else if (attr == 9) {
                rightIcon = a.getDrawable(attr);
                ivRightIcon.setImageDrawable(rightIcon);
            } else if (attr == 8) {
                // The value goes to TextView.setTextSize(float), which treats it as scaled pixels,
                // so 16 in XML yields 16sp.
                leftTextSize = a.getFloat(attr, 14.0f);
                tvLeftText.setTextSize(leftTextSize);
            } else if (attr == 7) {
                setLeftTextColor(a.getColor(attr, Color.BLACK));
            } else if (attr == 0) {
                setShowRightIcon(a.getBoolean(attr, false));
            } else if (attr == 4) {
                underLine.setVisibility(a.getBoolean(attr, true) ? View.VISIBLE : View.GONE);
            } else if (attr == 3) {
                topLine.setVisibility(a.getBoolean(attr, true) ? View.VISIBLE : View.GONE);
            } else if (attr == 2) {
                setShowRightText(a.getBoolean(attr, false));
            } else if (attr == 10) {
                tvRightText.setText(a.getString(attr));
            } else if (attr == 12) {
                rightTextSize = a.getFloat(attr, 14.0f);
                tvRightText.setTextSize(rightTextSize);
            } else if (attr == 11) {
                rightTextColor = a.getColor(attr, Color.GRAY);
                tvRightText.setTextColor(rightTextColor);
            } else if (attr == 1) {
                switchButton.setVisibility(a.getBoolean(attr, false) ? View.VISIBLE : View.GONE);
            }
        }
        // The TypedArray must not be read after recycling, so every value is pulled inside the
        // loop above.
        a.recycle();
    }

    public ImageView getIvLeftIcon() {
        return ivLeftIcon;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public SwitchButton getRightSwitch() {
        return switchButton;
    }

    public View getTopLine() {
        return topLine;
    }

    public TextView getTvLeftText() {
        return tvLeftText;
    }

    public TextView getTvRightText() {
        return tvRightText;
    }

    public View getUnderLine() {
        return underLine;
    }

    /**
     * A null drawable leaves the previous image and visibility untouched, so this setter cannot
     * hide the icon.
     */
    public void setLeftIcon(Drawable leftIcon) {
        this.leftIcon = leftIcon;
        if (this.leftIcon != null) {
            ivLeftIcon.setImageDrawable(leftIcon);
            ivLeftIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        tvLeftText.setText(leftText);
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        tvLeftText.setTextColor(leftTextColor);
    }

    /**
     * This stores the listener without calling super. The forwarder stays registered and delegates
     * to whatever is stored here.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.onClickListener = l;
    }

    public void setShowRightIcon(boolean showRightIcon) {
        ivRightIcon.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
    }

    public void setShowRightText(boolean showRightText) {
        tvRightText.setVisibility(showRightText ? View.VISIBLE : View.GONE);
    }
}
