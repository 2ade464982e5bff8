// Stand-in for MPAndroidChart's chart data (see charts/LineChart.java).
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
  private final List<LineDataSet> dataSets;

  public LineData(LineDataSet... dataSets) {
    this.dataSets = Arrays.asList(dataSets);
  }

  /**
   * An index out of range throws here, where MPAndroidChart returns null.
   */
  public LineDataSet getDataSetByIndex(int index) {
    return dataSets.get(index);
  }
}
