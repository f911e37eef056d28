/*
 * Checks the thruster loop sounds through the shared client: helpers from ThrusterSoundExample
 * place and tick thrusters, and the assertions read the sound manager's playing list.
 */
package dev.gartano;

import static dev.gartano.ThrusterSoundExample.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.gartano.content.thruster.ThrusterBlockEntity;

import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ThrusterLoopSoundTest {
    private final Level level = MINECRAFT.level = new Level();
    private final List<AbstractTickableSoundInstance> playing = MINECRAFT.getSoundManager().playing;

    /**
     * This also drains the shared playing list for the next test, since leaving the level must
     * stop every loop.
     */
    @AfterEach
    void leavingTheLevelStopsEveryLoop() {
        var thruster = place(9, 1);
        MINECRAFT.level = null;
        tick(thruster);
        assertEquals(List.of(), playing);
    }

    @Test
    void activeThrusterPlaysOneCentredLoopFollowingItsClampedThrottle() {
        var thruster = place(2, -0.2);
        // Two client ticks before one manager tick still start just one loop.
        tick(thruster, thruster);
        var loop = playing.get(0);
        assertEquals(List.of(loop), playing);
        // Block (2, 64, 0) gives its centre, with each coordinate plus 0.5.
        assertEquals(List.of(2.5, 64.5, 0.5), List.of(loop.x, loop.y, loop.z));
        assertEquals(0.144f, loop.volume, 1e-6f);
        thruster.setThrottle(1.7);
        // Only the manager ticks here, so the loop itself picks up the new throttle.
        tick();
        assertEquals(1.15f, loop.pitch, 1e-6f);
        thruster.setThrottle(0.5);
        thruster.clientTick();
        assertEquals(0.474f, loop.volume, 1e-6f);
    }

    @Test
    void loopStopsWhenOffOrRemovedAndIsReplacedWhenOn() {
        ThrusterBlockEntity off = place(0, 1), removed = place(1, 1), other = place(2, 1);
        tick(off, removed, other);
        var loops = List.copyOf(playing);
        off.setVisuallyActive(false);
        off.clientTick();
        assertTrue(loops.get(0).isStopped());
        // The removed thruster is never ticked again, so another thruster's tick must stop its
        // loop.
        level.removeBlockEntity(removed.getBlockPos());
        other.clientTick();
        assertTrue(loops.get(1).isStopped());
        other.setVisuallyActive(false);
        tick();
        assertEquals(List.of(), playing);
        other.setVisuallyActive(true);
        other.clientTick();
        // Switching back on starts a new loop rather than reviving the stopped one.
        assertNotSame(loops.get(2), playing.get(0));
    }
}
