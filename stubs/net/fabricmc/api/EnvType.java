// Stand-in for the Fabric loader's type of this name.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
