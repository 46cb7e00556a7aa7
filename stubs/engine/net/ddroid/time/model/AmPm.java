// Stand-in for the watch engine's half of the day (the engine is not in this repo).
package net.ddroid.time.model;

public enum AmPm {
    AM, PM
}
