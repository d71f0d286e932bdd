// Stand-in for the lxj Matisse fork's SelectionSpec: the shared picker settings (the app sets captureMode).
package com.lxj.matisse.internal.entity;

import com.lxj.matisse.CaptureMode;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public CaptureMode captureMode = CaptureMode.Image;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}
