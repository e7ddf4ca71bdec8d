// Replacement for Wings, which no registry serves: a player's flight state (its wing).
package me.paulf.wings.server.flight;

import me.paulf.wings.server.apparatus.FlightApparatus;

public class Flight {
    private FlightApparatus wing;

    public FlightApparatus getWing() {
        return wing;
    }

    public void setWing(FlightApparatus wing, PlayerSet players) {
        this.wing = wing;
    }

    /** The players a change is sent to; one integrated game has nobody else to tell. */
    public enum PlayerSet {
        ALL;

        public static PlayerSet ofAll() {
            return ALL;
        }
    }
}
