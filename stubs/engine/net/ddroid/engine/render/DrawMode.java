// Stand-in for the watch engine's draw modes: interactive colour and ambient.
package net.ddroid.engine.render;

public enum DrawMode {
    COLOR, AMBIENT
}
