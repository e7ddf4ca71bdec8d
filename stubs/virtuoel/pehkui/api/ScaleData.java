// Replacement for Pehkui, which no registry serves: one entity's scale of one scale type.
package virtuoel.pehkui.api;

public class ScaleData {
    private float targetScale = 1.0F;

    public float getTargetScale() {
        return targetScale;
    }

    public void setTargetScale(float targetScale) {
        this.targetScale = targetScale;
    }

    public void resetScale() {
        targetScale = 1.0F;
    }
}
