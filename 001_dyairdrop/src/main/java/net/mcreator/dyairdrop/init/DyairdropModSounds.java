/*
 * Registers three sound events; each registry name equals the path of the location handed to
 * m_262824_ under the dyairdrop namespace, so check, pwcorrect and pwwrong are each named the same
 * way in both places, and the registration test looks up pwcorrect.
 */
package net.mcreator.dyairdrop.init;

import net.mcreator.dyairdrop.DyairdropMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DyairdropModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, DyairdropMod.MODID);
	public static final RegistryObject<SoundEvent> CHECK = REGISTRY.register("check", () -> SoundEvent.m_262824_(new ResourceLocation("dyairdrop", "check")));
	public static final RegistryObject<SoundEvent> PWCORRECT = REGISTRY.register("pwcorrect", () -> SoundEvent.m_262824_(new ResourceLocation("dyairdrop", "pwcorrect")));
	public static final RegistryObject<SoundEvent> PWWRONG = REGISTRY.register("pwwrong", () -> SoundEvent.m_262824_(new ResourceLocation("dyairdrop", "pwwrong")));
}
