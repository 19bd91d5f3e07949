/*
 * Client initializer object, marked through the Environment annotation as client-only.
 */
package me.elvalio.servertabs.client

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object ServertabsClient : ClientModInitializer {

	override fun onInitializeClient() {

	}
}
