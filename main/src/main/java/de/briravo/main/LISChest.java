/*
 * Opens a kit chooser when a player interacts while holding a chest in the world named
 * KnockbackPvP, matched without regard to case. The single handler builds a 27-slot inventory,
 * fills it with plain glass panes and places kit labels with their items below them: snowballs in
 * slots 1 and 10, ender pearl in 4 and 13, rod in 7 and 16. Clicks inside this inventory are not
 * handled here; the main listener cancels them for players who are not in creative mode.
 */
package de.briravo.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LISChest implements Listener{
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClickChest(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		
		// PlayerInteractEvent fires for left and right clicks on air and blocks, and no action is
		// checked, so any such click with a chest in hand opens the menu.
		if(player.getItemInHand().getType() == Material.CHEST) {
			if(player.getLocation().getWorld().getName().equalsIgnoreCase("KnockbackPvP")) {
				
				// The null holder ties the inventory to no block or entity, so its title is the
				// only way to recognise it.
				Inventory inv = Bukkit.createInventory(null, 27,"§4Dein Kit");
				ItemStack stack = new ItemStack(Material.STAINED_GLASS_PANE, 1);
				ItemMeta meta = stack.getItemMeta();
				
				// The meta goes back unchanged, so the filler pane keeps its default name.
				stack.setItemMeta(meta);
				inv.setItem(22, stack);
				
				// Each pass sets slot i to the filler and then places all kit items again, so
				// after 27 passes only slots 1, 4, 7, 10, 13 and 16 differ from the pane.
				for(int i = 0; i != 27; i++) {
				    inv.setItem(i, stack);

				    ItemStack rod = new ItemStack(Material.FISHING_ROD, 1);
				    ItemMeta ItemMeta1 = rod.getItemMeta();
				    ItemMeta1.setDisplayName("§c§lRod");
				    rod.setItemMeta(ItemMeta1);
				    // addUnsafeEnchantment skips level validation, which allows the negative
				    // knockback level and durability level 10.
				    rod.addUnsafeEnchantment(Enchantment.KNOCKBACK, -5);
					rod.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				    inv.setItem(16, rod);
				    
				    ItemStack anglerkit = new ItemStack(Material.STAINED_GLASS_PANE, 1);
				    ItemMeta ItemMeta2 = anglerkit.getItemMeta();
				    ItemMeta2.setDisplayName("§c§lAngler-Kit");
				    anglerkit.setItemMeta(ItemMeta2);
				    inv.setItem(7, anglerkit);
				    
				    ItemStack schneemannkit = new ItemStack(Material.STAINED_GLASS_PANE, 1);
				    ItemMeta ItemMeta3 = schneemannkit.getItemMeta();
				    ItemMeta3.setDisplayName("§1§lSchneemann-Kit");
				    schneemannkit.setItemMeta(ItemMeta3);
				    inv.setItem(1, schneemannkit);
				    
				    ItemStack snowball = new ItemStack(Material.SNOW_BALL, 3);
				    ItemMeta ItemMetaSnowball = snowball.getItemMeta();
				    ItemMetaSnowball.setDisplayName("§1§lSchneebälle");
				    snowball.setItemMeta(ItemMetaSnowball);
				    inv.setItem(10, snowball);
				    
				    ItemStack enderperle = new ItemStack(Material.ENDER_PEARL, 1);
				    ItemMeta ItemMetaEnderPerle = enderperle.getItemMeta();
				    ItemMetaEnderPerle.setDisplayName("§2§lEnderperle");
				    enderperle.setItemMeta(ItemMetaEnderPerle);
				    inv.setItem(13, enderperle);
				    
				    ItemStack endermankit = new ItemStack(Material.STAINED_GLASS_PANE, 1);
				    ItemMeta ItemMeta4 = endermankit.getItemMeta();
				    ItemMeta4.setDisplayName("§2§lEnderman-Kit");
				    endermankit.setItemMeta(ItemMeta4);
				    inv.setItem(4, endermankit);
				    
				    player.openInventory(inv);
				}
			}
		}
	}
}
