/*
 * Design resolution of 960 by 640, and the factors that turn design coordinates into screen ones.
 * Both factors stay 1 until INIT_SIZE_SCALE runs after the director knows the window size.
 */
package com.peldavik.zombieslotmania.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {
    // the size the layers are laid out for
    public static final float DESIGN_WIDTH = 960;
    public static final float DESIGN_HEIGHT = 640;
    public static float m_fScaleX = 1;
    public static float m_fScaleY = 1;

    public static void INIT_SIZE_SCALE() {
        CGSize winSize = CCDirector.sharedDirector().winSize();
        // A 1920 by 1080 window gives 2 and 1.6875. Axes scale separately, so the layout stretches
        // instead of keeping its aspect; a 0 by 0 size gives 0.
        m_fScaleX = winSize.width / DESIGN_WIDTH;
        m_fScaleY = winSize.height / DESIGN_HEIGHT;
    }
}
