// Stand-in for MPAndroidChart 3.0.x LimitLine: imported by the app, never constructed.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
}
