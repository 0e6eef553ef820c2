/*
 * Lays out one day's sets as a flat list, with a header row before each run of sets of the same
 * exercise. A markers array holds 1 for a header position and 0 for a set position. It is built
 * lazily on the first query, from the day given to setDay. Item count, view type and both
 * conversions between list positions and set indexes read it.
 */
package com.zalrinix.strength.Recyclers.SetList;

import com.zalrinix.model.Exercise;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.base.ListDelegate;

import java.util.ArrayList;

public class SetAdapter extends DelegatingAdapter {
    private Exercise day;
    private int[] markers = null;

    public SetAdapter(ListDelegate delegate) {
        super(delegate, true);
    }

    public void setDay(Exercise day) {
        this.day = day;
    }

    private void buildMarkers() {
        int headersPlaced = 0;
        ArrayList<Integer> headerSets = new ArrayList<>();

        //Add a marker if this set is a different exercise than the set before it; a day with no
        //sets gets none
        if (day.getSets().length > 0) headerSets.add(0);
        // A set starts a new run when its type differs from the previous set's type. For a custom
        // set, it does so when its name differs, ignoring case.
        for (int i = 1; i < day.getSets().length; i++) {
            if (day.getSets()[i].getType() != com.zalrinix.model2.Exercise.CUSTOM) {
               if (day.getSets()[i].getType() != day.getSets()[i -1].getType()) {
                   headerSets.add(i);
               }
            //If the type == custom compare the names as well
            } else {
                if (!day.getSets()[i].getName().equalsIgnoreCase(day.getSets()[i -1].getName())) {
                    headerSets.add(i);
                }
            }
        }
        // Each earlier header shifts later sets by one. Types A,A,B,B,B give header indexes 0 and
        // 2, placed at 0 and 3, so markers are 1,0,0,1,0,0,0.
        markers = new int[headerSets.size() + day.getSets().length];
        for (Integer setIndex : headerSets) {
            markers[setIndex + headersPlaced] = 1;
            headersPlaced++;
        }
    }

    @Override
    public int getItemCount() {
        if (markers == null) {
            buildMarkers();
        }
        return markers.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (markers == null) {
            buildMarkers();
        }
        return markers[position];
    }

    public int getSetIndex(int position) {
        int headers = 0;
        if (markers == null) {
            buildMarkers();
        }
        for (int i = 0; i < position; i++) {
            if (markers[i] == 1) headers++;
        }
        // Subtracts the headers before the position. With the markers above, position 4 gives set
        // 2, and so does header position 3.
        return position - headers;
    }

    // Adds the number of headers up to the given set to its index.
    public int getPositionForSet(int setIndex) {
        int headers = 0;
        int sets = 0;
        if (this.markers == null) {
            buildMarkers();
        }

        // The loop runs until more sets than setIndex have been counted, so the header just above
        // the target is included: setIndex 2 gives 2 headers, so position 4.
        for (int i = 0; i < this.markers.length && setIndex >= sets; i++) {
            if (this.markers[i] == 1) {
                headers++;
            }
            if (this.markers[i] == 0) sets++;
        }
        return setIndex + headers;
    }
}
