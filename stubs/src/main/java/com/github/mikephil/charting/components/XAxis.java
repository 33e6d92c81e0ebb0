/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here): only the members this app calls. */
package com.github.mikephil.charting.components;

/** The horizontal axis; labels go where getPosition says. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
