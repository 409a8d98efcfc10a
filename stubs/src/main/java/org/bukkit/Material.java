// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

public enum Material { AIR, DIAMOND_AXE, STAINED_GLASS_PANE, STONE, GRASS, WOOD_AXE, BARRIER, DIAMOND_SWORD, COMMAND, DIAMOND_BLOCK, CHEST, FISHING_ROD, SNOW_BALL, ENDER_PEARL }
