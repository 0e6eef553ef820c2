/*
 * Receives the adapter position of a clicked settings row.
 */
package com.zalrinix.strength.Recyclers.settings;

public interface PositionListener {

    public void onItemClick(int position);

}
