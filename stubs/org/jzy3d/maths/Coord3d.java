// Stand-in for jzy3d's Coord3d, which Maven Central does not serve: only the members this
// program uses, a point of three public coordinates.
package org.jzy3d.maths;

public class Coord3d {

	/**
	 * The coordinates are double here; jzy3d's Coord3d keeps float coordinates.
	 */
	public double x;

	public double y;

	public double z;

	public Coord3d(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
