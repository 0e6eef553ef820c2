/*
 * How often progression is applied, with labels that can be listed for display and converted back
 * into constants.
 */
package com.zalrinix.model2;

public enum ProgressionInterval {
    NONE("None"), INSTANCE("Every time"), WEEK("Every week");

    public final String label;

    ProgressionInterval(String label) {
        this.label= label;
    }

    public static String[] getLabels() {
        String[] labels= new String[values().length];
        for (int i=0; i< values().length; i++) {
            labels[i]= values()[i].label;
        }
        return labels;
    }

    /**
     * Returns the first constant whose label equals the argument exactly, otherwise NONE; a null
     * argument throws NullPointerException.
     */
    public static ProgressionInterval fromLabel(String label) {
        for (ProgressionInterval interval: values()) {
            if (label.equals(interval.label)) {
                return interval;
            }
        }
        return NONE;
    }
}
