// Stand-in for the game's sound manager: plays nothing, keeps and ticks what plays.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;

public class SoundManager {
    public final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

    /**
     * This only records the sound; the game's manager also starts it playing.
     */
    public void play(AbstractTickableSoundInstance sound) { playing.add(sound); }

    public void tick() {
        playing.removeIf(sound -> {
            if (!sound.isStopped()) { sound.tick(); }
            return sound.isStopped();
        });
    }
}
