/*
 * Holds the thruster loop sound event, and the supplier hands back that same instance on every
 * call.
 */
package dev.gartano.registry;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public final class CPSSounds {
    private static final SoundEvent THRUSTER_LOOP_EVENT = new SoundEvent("thruster_loop");
    public static final Supplier<SoundEvent> THRUSTER_LOOP = () -> THRUSTER_LOOP_EVENT;

    private CPSSounds() {
    }
}
