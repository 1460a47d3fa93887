// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta;
	private short durability;

	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
		meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public Material getType(){
		return type;
	}

	/**
	 * Returns its own meta, not the copy Bukkit gives, which counts only after setItemMeta.
	 */
	public ItemMeta getItemMeta(){
		return meta;
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}

	public void setDurability(short durability){
		this.durability = durability;
	}

	@Override
	public String toString(){
		return amount + " " + type + meta + (durability == 0 ? "" : " durability " + durability);
	}
}
