/*
 * Set list callbacks: row taps by position, and whether to show kilograms.
 */
package com.zalrinix.strength.Recyclers.SetList;

public interface SetListener {
    void onItemClick(int position);

    boolean isMetric();
}
