// Stand-in for the game's sound instance type.
package net.minecraft.client.resources.sounds;

import java.util.Random;

public interface SoundInstance {
    /**
     * Only LINEAR here; the game's enum also has NONE.
     */
    enum Attenuation { LINEAR }
    static Random createUnseededRandom() { return new Random(); }
}
