// Stand-in for the game's base of self-ticking sounds; what is heard is public.
package net.minecraft.client.resources.sounds;

import java.util.Random;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
    public double x, y, z;
    public float volume, pitch;
    protected boolean looping, relative;
    protected int delay;
    protected Attenuation attenuation;
    private boolean stopped;

    /**
     * Ignores all three arguments, unlike the game's, which stores them.
     */
    protected AbstractTickableSoundInstance(SoundEvent event, SoundSource source, Random random) {
    }

    public abstract void tick();

    public boolean isStopped() { return stopped; }
    protected final void stop() { stopped = true; }
}
