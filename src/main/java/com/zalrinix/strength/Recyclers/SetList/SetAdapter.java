package com.zalrinix.strength.Recyclers.SetList;

import com.zalrinix.model.Exercise;
import com.zalrinix.strength.Recyclers.base.DelegatingAdapter;
import com.zalrinix.strength.Recyclers.base.ListDelegate;

import java.util.ArrayList;

/**
 * Set list where a header row comes before each run of sets of the same exercise.
 */
public class SetAdapter extends DelegatingAdapter {
    private Exercise day;
    /**
     * Per position, 1 marks a header and 0 a set; built once, so a later setDay is not reflected.
     */
    private int[] markers = null;

    public SetAdapter(ListDelegate d) {
        super(d, true);
    }

    public void setDay(Exercise day) {
        this.day = day;
    }

    private void buildMarkers() {
        int hasMarkers = 0;
        ArrayList<Integer> workMarkers = new ArrayList<>();

        //Add a marker if this set is a different exercise than the set before it; a day with no
        //sets gets none
        if (day.getSets().length > 0) workMarkers.add(0);
        for (int i = 1; i < day.getSets().length; i++) {
            if (day.getSets()[i].getType() != com.zalrinix.model2.Exercise.CUSTOM) {
               if (day.getSets()[i].getType() != day.getSets()[i -1].getType()) {
                   workMarkers.add(i);
               }
            //If the type == custom compare the names as well
            } else {
                if (!day.getSets()[i].getName().equalsIgnoreCase(day.getSets()[i -1].getName())) {
                    workMarkers.add(i);
                }
            }
        }
        // One slot per header plus one per set.
        markers = new int[workMarkers.size() + day.getSets().length];
        for (Integer marker : workMarkers) {
            // Each earlier header shifts the slot along; with headers before sets 0 and 2 of four
            // sets this gives [1,0,0,1,0,0].
            markers[marker + hasMarkers] = 1;
            hasMarkers++;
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

    /**
     * Set index is the position minus the headers before it; in [1,0,0,1,0,0] position 4 gives 4 -
     * 2 = 2.
     */
    public int getSetIndex(int position) {
        int distance = 0;
        if (markers == null) {
            buildMarkers();
        }
        for (int i = 0; i < position; i++) {
            if (markers[i] == 1) distance++;
        }
        return position - distance;
    }

    // Adds the number of headers up to the given set to its index.
    public int getPositionForSet(int pos) {
        int markers = 0;
        int skews = 0;
        if (this.markers == null) {
            buildMarkers();
        }

        for (int i = 0; i < this.markers.length && pos >= skews; i++) {
            if (this.markers[i] == 1) {
                markers++;
            }
            if (this.markers[i] == 0) skews++;
        }
        return pos + markers;
    }
}
