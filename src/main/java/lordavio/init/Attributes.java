package lordavio.init;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's own attributes. Both the register and this class's listener go on the mod bus.
 */
public class Attributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "lordavio");

    /** Multiplies the damage of a player's arrows: 1 leaves it unchanged, 0 drops it to 0. */
    public static final Attribute ARROW_DAMAGE_ATTRIB = new RangedAttribute("attribute.lordavio.arrow_damage", 1.0D, 0.0D, 1024.0D);

    static {
        ATTRIBUTES.register("arrow_damage", () -> ARROW_DAMAGE_ATTRIB);
    }

    /** Every player gets the attribute, at its default of 1. */
    @SubscribeEvent
    public static void addToPlayers(EntityAttributeModificationEvent event) {
        event.add(EntityType.field_200729_aH, ARROW_DAMAGE_ATTRIB);
    }
}
