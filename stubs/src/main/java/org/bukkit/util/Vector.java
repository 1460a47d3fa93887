// Stand-in for the Bukkit API, not part of the plugins: only what they call.
package org.bukkit.util;

public class Vector {

	private double x, y, z;

	public Vector(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m){
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	@Override
	public String toString(){
		return String.format("%.2f %.2f %.2f", x, y, z);
	}
}
