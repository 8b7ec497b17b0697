// Stand-in for Minecraft's ServerLevel (stubs/, not the real game).
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;

public class ServerLevel extends class_1937 {

    public ServerLevel() {
        super(false);
    }

    public Entity getEntity(UUID uuid) {
        for (Entity entity : entities) {
            if (entity.getUUID().equals(uuid)) return entity;
        }
        return null;
    }

    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        // Returns count, unlike the game, which returns how many players were sent the particles.
        particles.add(String.format("%s x%d at %.1f %.1f %.1f", type.id(), count, x, y, z));
        return count;
    }

    public Entity m_8791_(UUID uuid) { return getEntity(uuid); }
}
