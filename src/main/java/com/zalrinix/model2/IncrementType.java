/*
 * Three ways a value can grow, each with a label; getLabels and fromLabel convert between
 * constants and label strings.
 */
package com.zalrinix.model2;

public enum IncrementType {
    NONE("None"), CONSTANT("Constant"), PERCENTAGE("Percentage");

    public final String label;

    IncrementType(String label) {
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
     * Matching is exact and case-sensitive; an unknown label yields NONE, and a null label throws
     * NullPointerException.
     */
    public static IncrementType fromLabel(String label) {
        for (IncrementType incrementType: values()) {
            if (label.equals(incrementType.label)) {
                return incrementType;
            }
        }
        return IncrementType.NONE;
    }
}
