/*
 * Screen that reads a new tab name, appends it to TabManager, saves and returns to parent.
 * method_25426 builds the field and two buttons, and method_25394 draws field_22785 above them.
 */
package me.elvalio.servertabs.gui

import me.elvalio.servertabs.config.ServerTab
import me.elvalio.servertabs.config.TabManager

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_342
import net.minecraft.class_4185
import net.minecraft.class_437

@Environment(EnvType.CLIENT)
class TabCreationScreen(private val parent: class_437) : class_437(class_2561.method_43471("gui.servertabs.new_tab")) {

    private lateinit var nameField: class_342

    override fun method_25426() {
        // Layout is relative to these halves: with field_22789 = 400 the field spans x 100 to 300
        // and the two buttons start at 95 and 205.
        val centerX = this.field_22789 / 2
        val centerY = this.field_22790 / 2

        nameField = class_342(this.field_22793, centerX - 100, centerY - 20, 200, 20, class_2561.method_43471("gui.servertabs.name_placeholder"))
        nameField.method_1880(20)
        nameField.method_1868(0xFFFFFF)
        this.method_25429(nameField)
        this.method_37063(nameField)
        this.method_48265(nameField)

        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.servertabs.create")) {
                // Trimming makes an all-space name count as empty, which is rejected.
                val nameString = nameField.method_1882().trim()
                // Forbid creating tabs named like the all-servers tab
                val allName = class_2561.method_43471("gui.servertabs.all").string
                // Alle and the string of the gui.servertabs.all text are refused because load
                // drops a stored Alle tab; a name already in use is accepted again as another tab.
                if (nameString.isNotEmpty() && nameString != allName && nameString != "Alle") {
                    TabManager.tabs.add(ServerTab(nameString))
                    TabManager.save()
                    // Only a successful add leaves the screen; rejected input keeps it open
                    // without a message.
                    field_22787?.method_1507(parent)
                }
            }.method_46434(centerX - 105, centerY + 10, 100, 20).method_46431()
        )

        this.method_37063(
            class_4185.method_46430(class_2561.method_43471("gui.servertabs.cancel")) {
                // Cancel returns without touching TabManager.
                field_22787?.method_1507(parent)
            }.method_46434(centerX + 5, centerY + 10, 100, 20).method_46431()
        )
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        this.method_25420(context, mouseX, mouseY, delta)
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 45, 0xFFFFFF)
        super.method_25394(context, mouseX, mouseY, delta)
    }
}
