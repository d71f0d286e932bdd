/*
 * Holds one chart point as two strings, a person count and a label such as a time, and can be
 * serialized.
 */
package com.tellarix.thirtythreeand.widget.chart;

import java.io.Serializable;

public class ChartBean implements Serializable {

    /**
     * "personCount": 0,
     * "label": "12:18"
     */
    private String personCount;
    private String label;

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
