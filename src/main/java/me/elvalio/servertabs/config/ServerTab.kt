/*
 * Named tab holding a mutable list of the server strings assigned to it.
 */
package me.elvalio.servertabs.config

data class ServerTab(val name: String, val servers: MutableList<String> = mutableListOf())
