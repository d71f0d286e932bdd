// Stand-in for the lxj Matisse fork's CaptureMode: what its camera may record.
package com.lxj.matisse;

public enum CaptureMode {
    Image, Video, All
}
