/*
 * Exposes the entry's private field_19120 as getServer, so other mixins can read the class_642
 * each entry holds.
 */
package me.elvalio.servertabs.mixin.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_642
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.gen.Accessor

@Environment(EnvType.CLIENT)
@Mixin(targets = ["net/minecraft/class_4267\$class_4270"])
interface ServerEntryAccessor {
    @Accessor("field_19120")
    fun getServer(): class_642
}
