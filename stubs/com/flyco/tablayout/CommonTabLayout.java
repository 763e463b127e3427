/* Stand-in for FlycoTabLayout's CommonTabLayout (library not served here). */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (library not served here): a row of equal-width
 * TextViews built from the tab data. A tap selects the tab and tells the listener; setCurrentTab
 * only moves the selection (it does not call the listener). The selected tab is red and marked
 * selected, the others grey. No XML attributes are read.
 */
public class CommonTabLayout extends LinearLayout {

    static final int SELECTED_COLOR = 0xFFE53935;
    static final int UNSELECTED_COLOR = Color.GRAY;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (position != mCurrentTab) {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
