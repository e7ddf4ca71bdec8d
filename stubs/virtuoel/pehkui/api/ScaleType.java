// Replacement for Pehkui, which no registry serves: a kind of scale, kept per entity.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;

public class ScaleType {
    private final Map<Entity, ScaleData> data = new WeakHashMap<>();

    public ScaleData getScaleData(Entity entity) {
        return data.computeIfAbsent(entity, e -> new ScaleData());
    }
}
