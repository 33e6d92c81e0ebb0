/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here): only the members this app calls. */
package com.github.mikephil.charting.components;

/** The row of colour keys under the chart, drawn while enabled. */
public class Legend extends ComponentBase {
}
