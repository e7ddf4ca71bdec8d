// Replacement for Pehkui, which no registry serves: one entity's scale of one scale type.
package virtuoel.pehkui.api;

public class ScaleData {
    private float scale = 1.0F;
    private float targetScale = 1.0F;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getTargetScale() {
        return targetScale;
    }

    public void setTargetScale(float targetScale) {
        this.targetScale = targetScale;
    }

    public void resetScale() {
        scale = 1.0F;
        targetScale = 1.0F;
    }
}
