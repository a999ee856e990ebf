/*
 * Registers two menu types through IForgeMenuType, whose factories also receive extra data from
 * the server in a FriendlyByteBuf; the registry names "panel" and "test_gui_2" are paired with
 * screens by DyairdropModScreens through these RegistryObjects.
 */
package net.mcreator.dyairdrop.init;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.world.inventory.PannelMenu;
import net.mcreator.dyairdrop.world.inventory.TestGUI2Menu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DyairdropModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, DyairdropMod.MODID);
	public static final RegistryObject<MenuType<PannelMenu>> PANEL = REGISTRY.register("panel", () -> IForgeMenuType.create(PannelMenu::new));
	public static final RegistryObject<MenuType<TestGUI2Menu>> TEST_GUI_2 = REGISTRY.register("test_gui_2", () -> IForgeMenuType.create(TestGUI2Menu::new));
}
