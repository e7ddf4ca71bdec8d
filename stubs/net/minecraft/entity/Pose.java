// Stand-in for Minecraft (not rebuilt): an entity's posture.
package net.minecraft.entity;

public enum Pose {
    STANDING, CROUCHING
}
