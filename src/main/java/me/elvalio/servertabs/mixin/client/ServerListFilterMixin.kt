/*
 * Filters the list after method_20125 fills it. Saved-server entries whose address is not in the
 * current tab are removed in place. With no current tab, or with the tab named "Alle", the list is
 * left unchanged.
 */
package me.elvalio.servertabs.mixin.client

import me.elvalio.servertabs.config.TabManager
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_4267
import net.minecraft.class_641
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Environment(EnvType.CLIENT)
@Mixin(class_4267::class)
abstract class ServerListFilterMixin {
    @Inject(method = ["method_20125"], at = [At("TAIL")])
    private fun onSetServers(servers: class_641, ci: CallbackInfo) {
        val currentTab = TabManager.currentTab ?: return
        if (currentTab.name == "Alle") return

        val self = this as class_4267
        val entries = self.method_25396()

        // Entries that are not saved servers are always kept
        val filtered = entries.filter { entry ->
            if (entry is ServerEntryAccessor) {
                // Matches by exact address string against the tab's saved addresses.
                currentTab.servers.contains(entry.getServer().field_3761)
            } else {
                true
            }
        }
        // Replaces the contents of the list that method_25396 returns, rather than assigning a new
        // list.
        entries.clear()
        entries.addAll(filtered)
    }
}
