// Stand-in for the watch engine's face description: the host creates the face from faceClass.
package net.ddroid.engine.service.face.info;

import net.ddroid.engine.service.face.BaseWatchFace;

public class FaceInfo {
    public final String name;
    public final Class<? extends BaseWatchFace> faceClass;
    public final boolean[] flags;

    public FaceInfo(String name, Class<? extends BaseWatchFace> faceClass, boolean flag1, boolean flag2, boolean flag3) {
        this.name = name;
        this.faceClass = faceClass;
        this.flags = new boolean[] { flag1, flag2, flag3 };
    }
}
