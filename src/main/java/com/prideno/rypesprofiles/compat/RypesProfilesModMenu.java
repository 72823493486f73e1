/*
 * Hands Mod Menu a config screen factory; the constructor reference passes the factory's argument
 * to RypesConfigScreen as its parent.
 */
package com.prideno.rypesprofiles.compat;

import com.prideno.rypesprofiles.gui.RypesConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class RypesProfilesModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return RypesConfigScreen::new;
	}
}
