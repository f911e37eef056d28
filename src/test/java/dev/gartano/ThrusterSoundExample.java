/*
 * Both the test, through a static import, and main use these helpers; place needs MINECRAFT.level
 * set first, and main scripts switching off, breaking and leaving the level.
 */
package dev.gartano;

import dev.gartano.content.thruster.ThrusterBlockEntity;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

// Does the game's part: places thrusters, runs client ticks, prints the loops.
public final class ThrusterSoundExample {
    static final Minecraft MINECRAFT = Minecraft.getInstance();

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("Expects throttles, for example: 0.5 1.7 -0.2");
            return;
        }
        MINECRAFT.level = new Level();
        ThrusterBlockEntity[] thrusters = new ThrusterBlockEntity[args.length];
        for (int i = 0; i < args.length; i++) {
            // A non-numeric argument makes parseDouble throw NumberFormatException before anything
            // is ticked.
            thrusters[i] = place(i, Double.parseDouble(args[i]));
        }
        step("all placed", thrusters);
        // With one argument the first thruster is also the last, so it is switched off and then
        // broken.
        thrusters[0].setVisuallyActive(false);
        step("first switched off", thrusters);
        MINECRAFT.level.removeBlockEntity(thrusters[args.length - 1].getBlockPos());
        // Drops the broken thruster so it is not ticked again; for the arguments 0.5 1.7 this
        // leaves one.
        thrusters = Arrays.copyOf(thrusters, args.length - 1);
        step("last broken", thrusters);
        MINECRAFT.level = null;
        step("level left", thrusters);
    }

    static ThrusterBlockEntity place(int x, double throttle) {
        // Only x differs, so each index gets its own block position.
        ThrusterBlockEntity thruster = new ThrusterBlockEntity(new BlockPos(x, 64, 0));
        thruster.setThrottle(throttle);
        thruster.setVisuallyActive(true);
        MINECRAFT.level.setBlockEntity(thruster);
        return thruster;
    }

    /**
     * Client ticks come first, so a loop started in this step is ticked by the manager in the same
     * step.
     */
    static void tick(ThrusterBlockEntity... thrusters) {
        Arrays.stream(thrusters).forEach(ThrusterBlockEntity::clientTick);
        MINECRAFT.getSoundManager().tick();
    }

    private static void step(String name, ThrusterBlockEntity... thrusters) {
        tick(thrusters);
        System.out.println(name + ": " + MINECRAFT.getSoundManager().playing.size() + " loops");
        MINECRAFT.getSoundManager().playing.forEach(loop -> System.out.printf("  at %s %s %s, volume %.3f, pitch %.2f%n",
                loop.x, loop.y, loop.z, loop.volume, loop.pitch));
    }
}
