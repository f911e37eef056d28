/*
 * Keeps a thruster's throttle and visual on/off flag, and each clientTick passes the entity to
 * ThrusterLoopSoundController, whose loop the test shows following both values.
 */
package dev.gartano.content.thruster;

import dev.gartano.client.sound.ThrusterLoopSoundController;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ThrusterBlockEntity extends BlockEntity {
    private double throttle;
    private boolean visuallyActive;

    public ThrusterBlockEntity(BlockPos pos) {
        super(pos);
    }

    public void clientTick() {
        ThrusterLoopSoundController.tick(this);
    }

    public double getThrottle() {
        return throttle;
    }

    /**
     * The value is stored as given, with no range check; the test's -0.2 and 1.7 are clamped only
     * in the sound.
     */
    public void setThrottle(double throttle) {
        this.throttle = throttle;
    }

    public boolean isVisuallyActive() {
        return visuallyActive;
    }

    public void setVisuallyActive(boolean visuallyActive) {
        this.visuallyActive = visuallyActive;
    }
}
