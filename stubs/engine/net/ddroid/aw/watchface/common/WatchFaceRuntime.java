// Stand-in for the watch engine's runtime switch: the host draws only while it is enabled.
package net.ddroid.aw.watchface.common;

public class WatchFaceRuntime {
    private static final WatchFaceRuntime INSTANCE = new WatchFaceRuntime();
    private boolean enabled;

    public static WatchFaceRuntime getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
