// Replacement for Wings, which no registry serves: a kind of wings, told apart by identity.
package me.paulf.wings.server.apparatus;

public class FlightApparatus {
}
