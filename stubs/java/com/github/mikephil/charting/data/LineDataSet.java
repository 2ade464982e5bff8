// Stand-in for MPAndroidChart's line of points (see charts/LineChart.java).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
  private final List<Entry> entries;
  private final String label;
  private int color;

  public LineDataSet(List<Entry> entries, String label) {
    this.entries = entries;
    this.label = label;
  }

  public int getEntryCount() {
    return entries.size();
  }

  public Entry getEntryForIndex(int index) {
    return entries.get(index);
  }

  public String getLabel() {
    return label;
  }

  /**
   * This gives 0 before setColor is called, where MPAndroidChart gives its default color.
   */
  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }
}
