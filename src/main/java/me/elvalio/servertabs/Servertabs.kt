/*
 * Mod entry point that loads the stored tab list through TabManager during initialization.
 */
package me.elvalio.servertabs

import me.elvalio.servertabs.config.TabManager

import net.fabricmc.api.ModInitializer

object Servertabs : ModInitializer {
	override fun onInitialize() {
		TabManager.load()
	}
}
