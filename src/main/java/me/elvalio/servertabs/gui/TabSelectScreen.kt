/*
 * Screen that files one server entry under a tab. Each TabManager tab gets a button, and clicking
 * one takes the entry's field_3761 out of every tab, adds it to the chosen tab unless that is
 * Alle, saves and returns to parent.
 */
package me.elvalio.servertabs.gui

import me.elvalio.servertabs.config.TabManager

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_642

@Environment(EnvType.CLIENT)
class TabSelectScreen(private val parent: class_437?, private val server: class_642) :
    class_437(class_2561.method_43471("gui.servertabs.select_category")) {

    override fun method_25426() {
        val centerX = this.field_22789 / 2
        // Tab buttons stack from y 40 in steps of 25, so the third sits at y 90, while cancel is
        // pinned 30 above field_22790.
        var currentY = 40

        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.servertabs.cancel")) {
                field_22787?.method_1507(parent)
            }.method_46434(centerX - 100, this.field_22790 - 30, 200, 20).method_46431()
        )

        for (tab in TabManager.tabs) {
            // Labels use the stored name, not getTabDisplayName, so the Alle tab shows as Alle.
            this.method_37063(
                class_4185.method_46430(class_2561.method_43470(tab.name)) { _ ->
                    // Remove from all tabs
                    TabManager.tabs.forEach { it.servers.remove(server.field_3761) }
                    
                    // Add to selected tab if not ALL
                    if (tab.name != "Alle") {
                        // Removal comes first, so picking a tab moves the entry instead of copying
                        // it, and picking Alle only removes it.
                        tab.servers.add(server.field_3761)
                    }
                    
                    TabManager.save()
                    field_22787?.method_1507(parent)
                }.method_46434(centerX - 100, currentY, 200, 20).method_46431()
            )
            currentY += 25
        }
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        this.method_25420(context, mouseX, mouseY, delta)
        context.method_27534(this.field_22793, class_2561.method_43469("gui.servertabs.category_for", server.field_3752), this.field_22789 / 2, 20, 0xFFFFFF)
        super.method_25394(context, mouseX, mouseY, delta)
    }

    override fun method_25422(): Boolean = true
}
