// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private final ItemStack[] items = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];
	private int held;

	/** Puts each item into the first empty slot; what finds none is dropped. */
	public void addItem(ItemStack... add){
		for(ItemStack item : add){
			for(int i = 0; i < items.length; i++){
				if(items[i] == null){
					items[i] = item;
					break;
				}
			}
		}
	}

	public void setHeldItemSlot(int slot){
		held = slot;
	}

	public void setItemInHand(ItemStack item){
		items[held] = item;
	}

	public ItemStack[] getContents(){
		return items.clone();
	}

	/** Boots, leggings, chestplate, helmet. */
	public ItemStack[] getArmorContents(){
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] armor){
		this.armor = armor.clone();
	}

	public ItemStack getItemInHand(){
		return items[held] == null ? new ItemStack(Material.AIR, 0) : items[held];
	}
}
