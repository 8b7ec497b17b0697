// Stand-in for Minecraft's Entity (stubs/, not the real game): an id, a level and a position.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Entity implements class_1297 {

    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;

    protected Entity(Level level) {
        this.level = level;
    }

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Subclasses add their own data after the id. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Only the id is saved, as a string, unlike the game, which also saves position and motion
        // and stores the UUID as an int array.
        tag.putString("UUID", uuid.toString());
        return tag;
    }

    public void load(CompoundTag tag) {
        uuid = UUID.fromString(tag.getString("UUID"));
    }

    public UUID m_20148_() { return getUUID(); }

    public BlockPos m_20183_() { return blockPosition(); }

    public Level m_9236_() { return level(); }

    public CompoundTag m_20240_(CompoundTag tag) { return saveWithoutId(tag); }

    public void m_20258_(CompoundTag tag) { load(tag); }
}
