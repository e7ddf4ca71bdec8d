// Replacement for Wings, which no registry serves: each player's Flight, made on first use.
package me.paulf.wings.server.flight;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.entity.player.PlayerEntity;

public class Flights {
    private static final Map<PlayerEntity, Flight> FLIGHTS = new WeakHashMap<>();

    public static Optional<Flight> get(PlayerEntity player) {
        return Optional.of(FLIGHTS.computeIfAbsent(player, p -> new Flight()));
    }
}
