// Stand-in for MPAndroidChart's Description: only its on/off switch and text style are kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
