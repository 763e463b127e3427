/* Stand-in for ASwitchButton (library not served here). */
package com.ccr.switchbuttonlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stand-in for ASwitchButton (library not served here): the framework's Switch, so checked state,
 * enabled state and the checked-change listener are CompoundButton's.
 */
public class ASwitchButton extends Switch {

    public ASwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
