// Stand-in for Forge's event bus (not rebuilt): listener order, first to last.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, NORMAL, LOW
}
