/*
 * Holds one report category as a string id and name; it has no setters and, being Serializable,
 * can travel in Intent extras.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport;

import java.io.Serializable;

/**
 * A report category from /api/Account/getcomplaintype.
 */
public class ToReportBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
