/*
 * A spider mob that can be tamed and has a synced variant index. Using string on an untamed one
 * tames it with a one-in-three chance and records that player as owner. Once tamed, it follows the
 * owner, targets Enemy mobs from the vanilla namespace, and attacks non-vanilla mobs its owner has
 * just hit. Tamed state and variant sit in synced entity data, so the client can read them. The
 * owner UUID and owner-hit timestamp are plain fields that are not synced. Tamed state, owner and
 * variant are written to and read back from save data, and a random variant is chosen when a spawn
 * is finalized.
 */
package welrirex.entity;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ShadowSilkSpidersEntity extends Spider {
	/**
	 * Variant indices run from 0 to 34; VARIANT_COUNT is one past the last index and is the
	 * modulus setVariant wraps values into.
	 */
	public static final int ORIGINAL_PASTEL_PINK_GREEN_VARIANT = 0;
	public static final int PASTEL_BLUE_PURPLE_SPOTS_VARIANT = 1;
	public static final int PASTEL_PURPLE_BLUE_SPOTS_VARIANT = 2;
	public static final int PASTEL_GREEN_PINK_SPOTS_VARIANT = 3;
	public static final int PASTEL_YELLOW_ORANGE_SPOTS_VARIANT = 4;
	public static final int RED_YELLOW_SPOTS_VARIANT = 5;
	public static final int PASTEL_RAINBOW_BLACK_SPOTS_VARIANT = 6;
	public static final int PASTEL_PINK_GREEN_STRIPES_VARIANT = 7;
	public static final int PASTEL_PINK_GREEN_SWIRLS_VARIANT = 8;
	public static final int PASTEL_BLUE_PURPLE_STRIPES_VARIANT = 9;
	public static final int PASTEL_PURPLE_BLUE_STRIPES_VARIANT = 10;
	public static final int PASTEL_GREEN_PINK_STRIPES_VARIANT = 11;
	public static final int PASTEL_YELLOW_ORANGE_STRIPES_VARIANT = 12;
	public static final int RED_YELLOW_STRIPES_VARIANT = 13;
	public static final int PASTEL_RAINBOW_BLACK_STRIPES_VARIANT = 14;
	public static final int PASTEL_BLUE_PURPLE_SWIRLS_VARIANT = 15;
	public static final int PASTEL_PURPLE_BLUE_SWIRLS_VARIANT = 16;
	public static final int PASTEL_GREEN_PINK_SWIRLS_VARIANT = 17;
	public static final int PASTEL_YELLOW_ORANGE_SWIRLS_VARIANT = 18;
	public static final int RED_YELLOW_SWIRLS_VARIANT = 19;
	public static final int PASTEL_RAINBOW_BLACK_SWIRLS_VARIANT = 20;
	public static final int PASTEL_PINK_GREEN_STARS_VARIANT = 21;
	public static final int PASTEL_BLUE_PURPLE_STARS_VARIANT = 22;
	public static final int PASTEL_PURPLE_BLUE_STARS_VARIANT = 23;
	public static final int PASTEL_GREEN_PINK_STARS_VARIANT = 24;
	public static final int PASTEL_YELLOW_ORANGE_STARS_VARIANT = 25;
	public static final int RED_YELLOW_STARS_VARIANT = 26;
	public static final int PASTEL_RAINBOW_BLACK_STARS_VARIANT = 27;
	public static final int PASTEL_PINK_GREEN_MOONS_VARIANT = 28;
	public static final int PASTEL_BLUE_PURPLE_MOONS_VARIANT = 29;
	public static final int PASTEL_PURPLE_BLUE_MOONS_VARIANT = 30;
	public static final int PASTEL_GREEN_PINK_MOONS_VARIANT = 31;
	public static final int PASTEL_YELLOW_ORANGE_MOONS_VARIANT = 32;
	public static final int RED_YELLOW_MOONS_VARIANT = 33;
	public static final int PASTEL_RAINBOW_BLACK_MOONS_VARIANT = 34;
	public static final int VARIANT_COUNT = 35;

	private static final EntityDataAccessor<Boolean> DATA_TAMED = SynchedEntityData.defineId(ShadowSilkSpidersEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(ShadowSilkSpidersEntity.class, EntityDataSerializers.INT);
	private static final String VANILLA_NAMESPACE = "minecraft";
	/**
	 * Sentinel for no recorded owner-hit timestamp; the owner-hit goal responds to it by recording
	 * the owner's current timestamp and doing nothing else.
	 */
	private static final int OWNER_ATTACK_TIMESTAMP_UNSET = Integer.MIN_VALUE;
	/**
	 * A 64-block reach for defending the owner, squared so it can be compared against
	 * distanceToSqr.
	 */
	private static final double OWNER_HIT_TARGET_RANGE_SQR = 64.0 * 64.0;

	/**
	 * Null means no owner is recorded.
	 */
	private UUID ownerUUID = null;
	private int lastOwnerAttackTimestamp = OWNER_ATTACK_TIMESTAMP_UNSET;

	public ShadowSilkSpidersEntity(EntityType<? extends Spider> entityType, Level level) {
		super(entityType, level);
	}

	public static AttributeSupplier.Builder createShadowSilkSpidersAttributes() {
		// Each add replaces the inherited spider base value for the same attribute.
		return Spider.createAttributes()
				.add(Attributes.MAX_HEALTH, 8)
				.add(Attributes.MOVEMENT_SPEED, 0.35)
				.add(Attributes.ATTACK_DAMAGE, 1.0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// super runs first so the inherited spider data entries are defined before these two.
		super.defineSynchedData(builder);
		builder.define(DATA_TAMED, false);
		builder.define(DATA_VARIANT, ORIGINAL_PASTEL_PINK_GREEN_VARIANT);
	}

	@Override
	protected void registerGoals() {
		// Lower numbers take precedence when goals need the same control flags, so fleeing light
		// (1) preempts melee (2), owner following (3) and strolling (4).
		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(1, new FleeFromLightGoal(this, 1.2));
		goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, true));
		goalSelector.addGoal(3, new FollowOwnerIfTamedGoal(this, 1.0, 10.0f, 3.0f));
		goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.8));
		goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
		goalSelector.addGoal(6, new RandomLookAroundGoal(this));

		// The owner-hit goal at priority 0 outranks the hostile-mob search, so the owner's latest
		// qualifying victim wins over a nearby vanilla hostile.
		targetSelector.addGoal(0, new OwnerHitModdedMobTargetGoal());
		// Uses a random check interval of 10 and requires line of sight but not a reachable path.
		// The predicate rejects every candidate while untamed, so untamed spiders find nothing
		// here.
		targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(
				this, Mob.class, 10, true, false,
				(entity, level) -> isTamed() && isVanillaHostileMob(entity, level)));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// Runs only on the client: a tamed spider emits a heart near its body on about one tick in
		// 40. This depends on DATA_TAMED being synced.
		if (level().isClientSide() && isTamed() && random.nextInt(40) == 0) {
			level().addParticle(ParticleTypes.HEART,
				getX() + random.nextGaussian() * 0.3,
				getY() + 0.5,
				getZ() + random.nextGaussian() * 0.3,
				0, 0, 0);
		}
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (!isTamed() && stack.is(Items.STRING)) {
			// Taming is decided only on the server, but the string is consumed and SUCCESS is
			// returned on both sides.
			if (!level().isClientSide()) {
				// nextInt(3) yields 0, 1 or 2, and only 0 tames, giving a one-in-three chance;
				// failures show smoke instead.
				if (random.nextInt(3) == 0) {
					setTamed(true);
					setOwnerUUID(player.getUUID());
					if (level() instanceof ServerLevel serverLevel) {
						serverLevel.sendParticles(ParticleTypes.HEART,
							getX(), getY() + 0.5, getZ(), 7, 0.3, 0.3, 0.3, 0.1);
					}
				} else {
					if (level() instanceof ServerLevel serverLevel) {
						serverLevel.sendParticles(ParticleTypes.SMOKE,
							getX(), getY() + 0.5, getZ(), 5, 0.3, 0.3, 0.3, 0.02);
					}
				}
			}
			// Players in instant-build (creative) mode keep their string.
			if (!player.getAbilities().instabuild) {
				stack.shrink(1);
			}
			return InteractionResult.SUCCESS;
		}
		// An already tamed spider, or any item other than string, falls through to the default
		// spider handling.
		return super.mobInteract(player, hand);
	}

	public boolean isTamed() {
		return entityData.get(DATA_TAMED);
	}

	public void setTamed(boolean tamed) {
		entityData.set(DATA_TAMED, tamed);
		if (!tamed) {
			// Untaming forgets the owner-hit timestamp, so a later tame starts by re-recording it.
			lastOwnerAttackTimestamp = OWNER_ATTACK_TIMESTAMP_UNSET;
		}
	}

	public UUID getOwnerUUID() {
		return ownerUUID;
	}

	public void setOwnerUUID(UUID uuid) {
		ownerUUID = uuid;
		// A new owner also resets the timestamp, so hits that owner landed earlier are not treated
		// as new.
		lastOwnerAttackTimestamp = OWNER_ATTACK_TIMESTAMP_UNSET;
	}

	public int getVariant() {
		return entityData.get(DATA_VARIANT);
	}

	public void setVariant(int variant) {
		// floorMod wraps any int into 0..34; for example, 35 becomes 0 and -1 becomes 34.
		entityData.set(DATA_VARIANT, Math.floorMod(variant, VARIANT_COUNT));
	}

	private static boolean isVanillaHostileMob(LivingEntity entity, ServerLevel level) {
		// Matches only Enemy mobs whose entity type is registered under the minecraft namespace.
		return entity instanceof Enemy
				&& VANILLA_NAMESPACE.equals(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getNamespace());
	}

	private static boolean isModdedMob(LivingEntity entity) {
		// Any Mob whose type lies outside the minecraft namespace matches, hostile or not.
		return entity instanceof Mob
				&& !VANILLA_NAMESPACE.equals(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getNamespace());
	}

	private ServerPlayer getOwnerPlayer() {
		// Returns null on the client, when no owner is recorded, or when the owner is not in this
		// server's player list.
		if (level() instanceof ServerLevel serverLevel && ownerUUID != null) {
			return serverLevel.getServer().getPlayerList().getPlayer(ownerUUID);
		}
		return null;
	}

	private boolean canDefendOwnerAgainstModdedMob(LivingEntity target) {
		// Rejects a null or self target, one that is dead or in another level, a vanilla-namespace
		// mob, one farther than 64 blocks, or one canAttack refuses.
		return target != null
				&& target != this
				&& target.isAlive()
				&& target.level() == level()
				&& isModdedMob(target)
				&& distanceToSqr(target) <= OWNER_HIT_TARGET_RANGE_SQR
				&& canAttack(target);
	}

	/**
	 * Target goal that reacts to each new hit the owner lands. It compares the owner's
	 * last-hurt-mob timestamp with the stored one, and on a change it targets the mob the owner
	 * hit if that mob qualifies. It sets no control flags.
	 */
	private class OwnerHitModdedMobTargetGoal extends Goal {
		private LivingEntity pendingTarget;

		@Override
		public boolean canUse() {
			// Cleared on every check so start never uses a target left over from an earlier check.
			pendingTarget = null;
			if (!isTamed()) {
				return false;
			}

			ServerPlayer owner = getOwnerPlayer();
			if (owner == null) {
				return false;
			}

			// The first check only records the owner's current hit timestamp; later checks react to new hits
			int ownerAttackTimestamp = owner.getLastHurtMobTimestamp();
			if (lastOwnerAttackTimestamp == OWNER_ATTACK_TIMESTAMP_UNSET) {
				lastOwnerAttackTimestamp = ownerAttackTimestamp;
				return false;
			}
			if (ownerAttackTimestamp == lastOwnerAttackTimestamp) {
				return false;
			}
			// The new timestamp is stored before the victim is validated, so a hit on an
			// unqualified mob is consumed rather than retried. Example: stored 100, owner hits at
			// 140; the stored value becomes 140 whether or not the victim qualifies.
			lastOwnerAttackTimestamp = ownerAttackTimestamp;

			LivingEntity ownerTarget = owner.getLastHurtMob();
			if (!canDefendOwnerAgainstModdedMob(ownerTarget)) {
				return false;
			}

			pendingTarget = ownerTarget;
			return true;
		}

		@Override
		public void start() {
			if (pendingTarget != null) {
				setTarget(pendingTarget);
			}
		}
	}

	@Override
	public void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putBoolean("Tamed", isTamed());
		// When there is no owner, the Owner key is omitted, and reading then leaves ownerUUID
		// unchanged.
		if (ownerUUID != null) {
			output.putString("Owner", ownerUUID.toString());
		}
		output.putInt("Variant", getVariant());
	}

	@Override
	public void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// Going through setTamed means a saved false also clears the owner-hit timestamp.
		setTamed(input.getBooleanOr("Tamed", false));
		input.getString("Owner").ifPresent(owner -> {
			try {
				// Assigned directly rather than through setOwnerUUID. A malformed string throws
				// IllegalArgumentException, which is swallowed, leaving ownerUUID as it was.
				ownerUUID = UUID.fromString(owner);
			} catch (IllegalArgumentException ignored) {
			}
		});
		// The saved value passes through setVariant, so an out-of-range number wraps into range; a
		// missing key gives variant 0.
		setVariant(input.getIntOr("Variant", ORIGINAL_PASTEL_PINK_GREEN_VARIANT));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, SpawnGroupData groupData) {
		SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, groupData);
		// Drawn after super, uniformly over all 35 variants.
		setVariant(random.nextInt(VARIANT_COUNT));
		return result;
	}

	public boolean isPreventingPlayerRest(ServerLevel level, Player player) {
		return false;
	}
}
