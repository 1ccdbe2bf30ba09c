// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	private boolean sprinting;
	private float xRot;
	private float yRot;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public Vec3 position() {
		return position;
	}

	/**
	 * The eye height is fixed by the type here, whereas Minecraft's follows the current pose.
	 */
	public double getEyeY() {
		return position.y + type.eyeHeight;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position.x, position.y, position.z);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isInWater() {
		// Looks only at the water block at the feet; Minecraft tracks contact with any water.
		return level.getBlockState(blockPosition()).is(Blocks.WATER);
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	/** The unit vector the entity looks along: yaw 0 faces +z, pitch 90 looks straight down. */
	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
