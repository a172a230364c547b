// Stand-in for cocos2d-android's GL surface view: the engine's renderer is not rebuilt; this view draws nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
    }
}
