package com.tellarix.thirtythreeand.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine the player screens ask for by class. ExoPlayer is not available here, so it plays
 * through the system MediaPlayer engine.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
