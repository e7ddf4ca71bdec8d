// Replacement for Pehkui, which no registry serves: the scale types the mod sets.
package virtuoel.pehkui.api;

/**
 * These types only hold a target scale per entity; unlike Pehkui, setting one changes no size,
 * reach or speed here.
 */
public class ScaleTypes {
    public static final ScaleType HEIGHT = new ScaleType();
    public static final ScaleType WIDTH = new ScaleType();
    public static final ScaleType HITBOX_HEIGHT = new ScaleType();
    public static final ScaleType HITBOX_WIDTH = new ScaleType();
    public static final ScaleType STEP_HEIGHT = new ScaleType();
    public static final ScaleType JUMP_HEIGHT = new ScaleType();
    public static final ScaleType BLOCK_REACH = new ScaleType();
    public static final ScaleType ENTITY_REACH = new ScaleType();
    public static final ScaleType MINING_SPEED = new ScaleType();
    public static final ScaleType FLIGHT = new ScaleType();
    public static final ScaleType MODEL_HEIGHT = new ScaleType();
    public static final ScaleType MODEL_WIDTH = new ScaleType();
    public static final ScaleType VIEW_BOBBING = new ScaleType();
    public static final ScaleType EYE_HEIGHT = new ScaleType();
    public static final ScaleType THIRD_PERSON = new ScaleType();
}
