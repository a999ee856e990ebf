/*
 * Registers the vehicle airdrop and vehicle container entity types and, on the mod bus, gives each
 * an attribute set. Both share the same builder settings: MISC category, velocity updates,
 * tracking range 64, updates every 3 ticks and a client factory, with the builder finished only
 * inside the register supplier.
 */
package net.mcreator.dyairdrop.init;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.entity.VehicleAirdropEntity;
import net.mcreator.dyairdrop.entity.VehicleContainerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DyairdropModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, DyairdropMod.MODID);
	public static final RegistryObject<EntityType<VehicleAirdropEntity>> VEHICLE_AIRDROP = register("vehicle_airdrop",
			EntityType.Builder.<VehicleAirdropEntity>m_20704_(VehicleAirdropEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(VehicleAirdropEntity::new).m_20699_(7f, 8f));
	public static final RegistryObject<EntityType<VehicleContainerEntity>> VEHICLE_CONTAINER = register("vehicle_container",
			EntityType.Builder.<VehicleContainerEntity>m_20704_(VehicleContainerEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(VehicleContainerEntity::new).m_20699_(7f, 8f));

	/**
	 * m_20712_ runs with the registry name inside the supplier, so each type is created when the
	 * entity registry fires, not when this class loads.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs on the mod bus through the class annotation; each type gets the result of its own
	 * createAttributes, finished with m_22265_.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(VEHICLE_AIRDROP.get(), VehicleAirdropEntity.createAttributes().m_22265_());
		event.put(VEHICLE_CONTAINER.get(), VehicleContainerEntity.createAttributes().m_22265_());
	}
}
