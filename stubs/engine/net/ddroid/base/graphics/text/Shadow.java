// Stand-in for the watch engine's text shadow.
package net.ddroid.base.graphics.text;

public class Shadow {
    public boolean enabled;
    public float strength;
}
