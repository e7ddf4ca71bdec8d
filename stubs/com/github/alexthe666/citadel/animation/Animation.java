// Replacement for Citadel (Ice and Fire's library), which no registry serves: an entity animation, compared by identity.
package com.github.alexthe666.citadel.animation;

public class Animation {
}
