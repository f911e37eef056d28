/*
 * Keeps at most one looping thruster sound per block position on the client, in a static map
 * shared by all calls. Each call to tick first sweeps the whole map, dropping finished sounds and
 * stopping those whose position no longer holds an active thruster. It then starts, refreshes or
 * stops the sound for the thruster passed in. If there is no client level or sound manager, every
 * tracked sound is stopped and the map is emptied.
 */
package dev.gartano.client.sound;

import dev.gartano.content.thruster.ThrusterBlockEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class ThrusterLoopSoundController {
    private static final Map<BlockPos, ThrusterLoopSoundInstance> ACTIVE = new HashMap<>();

    private ThrusterLoopSoundController() {
    }

    public static void tick(ThrusterBlockEntity thruster) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null || minecraft.getSoundManager() == null) {
            stopAll();
            return;
        }

        pruneInvalid(minecraft);

        // The key is made immutable so a mutable position changed later cannot alter its hash
        // while it sits in the map.
        BlockPos key = thruster.getBlockPos().immutable();
        if (!thruster.isVisuallyActive() || thruster.isRemoved()) {
            ThrusterLoopSoundInstance instance = ACTIVE.remove(key);
            if (instance != null) {
                instance.stopPlaying();
            }
            return;
        }

        ThrusterLoopSoundInstance instance = ACTIVE.get(key);
        // A stopped instance is not reused: a new one replaces it and is handed to the sound
        // manager.
        if (instance == null || instance.isStopped()) {
            instance = new ThrusterLoopSoundInstance(thruster);
            ACTIVE.put(key, instance);
            minecraft.getSoundManager().play(instance);
            // No refresh is needed here because the constructor already applied the thruster's
            // throttle.
            return;
        }
        instance.refreshFrom(thruster);
    }

    // Drops finished sounds and stops those whose thruster is gone or no longer active.
    private static void pruneInvalid(Minecraft minecraft) {
        Iterator<Map.Entry<BlockPos, ThrusterLoopSoundInstance>> it = ACTIVE.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<BlockPos, ThrusterLoopSoundInstance> entry = it.next();
            ThrusterLoopSoundInstance instance = entry.getValue();
            if (instance.isStopped()) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the sweep.
                it.remove();
                continue;
            }
            // The level is non-null here because tick checks it before calling this method.
            BlockEntity current = minecraft.level.getBlockEntity(entry.getKey());
            if (!(current instanceof ThrusterBlockEntity thruster)
                    || !thruster.isVisuallyActive()
                    || thruster.isRemoved()) {
                instance.stopPlaying();
                it.remove();
            }
        }
    }

    /**
     * Used when the client has no level or sound manager, so no sound outlives the world it
     * belongs to.
     */
    private static void stopAll() {
        ACTIVE.values().forEach(ThrusterLoopSoundInstance::stopPlaying);
        ACTIVE.clear();
    }
}
