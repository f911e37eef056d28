/*
 * Plays a looping block sound centred on one thruster, with volume and pitch following its
 * throttle. The thruster is held only through a weak reference. On each of its own ticks the sound
 * stops itself once that entity is collected, removed, levelless, inactive or reports a different
 * position.
 */
package dev.gartano.client.sound;

import dev.gartano.content.thruster.ThrusterBlockEntity;
import dev.gartano.registry.CPSSounds;

import java.lang.ref.WeakReference;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;

final class ThrusterLoopSoundInstance extends AbstractTickableSoundInstance {
    private final BlockPos origin;
    private WeakReference<ThrusterBlockEntity> blockEntityRef;

    ThrusterLoopSoundInstance(ThrusterBlockEntity thruster) {
        super(CPSSounds.THRUSTER_LOOP.get(), SoundSource.BLOCKS, SoundInstance.createUnseededRandom());
        this.origin = thruster.getBlockPos().immutable();
        this.blockEntityRef = new WeakReference<>(thruster);
        // Loops with no start delay at a world position, with linear distance falloff.
        this.looping = true;
        this.delay = 0;
        this.relative = false;
        this.attenuation = SoundInstance.Attenuation.LINEAR;
        refreshFrom(thruster);
    }

    void refreshFrom(ThrusterBlockEntity thruster) {
        this.blockEntityRef = new WeakReference<>(thruster);
        // Adding 0.5 centres the sound in the block.
        this.x = origin.getX() + 0.5d;
        this.y = origin.getY() + 0.5d;
        this.z = origin.getZ() + 0.5d;

        // Throttle 0 gives volume 0.144 and pitch 0.85, throttle 0.5 gives about 0.474 and 1.0,
        // and throttle 1 gives about 0.804 and 1.15.
        float throttle = (float) Mth.clamp(thruster.getThrottle(), 0.0d, 1.0d);
        this.volume = Mth.clamp((0.12f + throttle * 0.55f) * 1.2f, 0.0f, 1.0f);
        this.pitch = 0.85f + throttle * 0.30f;
    }

    /**
     * Lets the controller in this package stop the sound.
     */
    void stopPlaying() {
        this.stop();
    }

    @Override
    public void tick() {
        ThrusterBlockEntity live = this.blockEntityRef.get();
        if (live == null || live.isRemoved() || live.getLevel() == null
                || !live.isVisuallyActive()
                || !live.getBlockPos().equals(origin)) {
            stop();
            return;
        }
        refreshFrom(live);
    }
}
