/*
 * Each paint runs three passes over the grid. It finds the minimum and maximum of X, Y and Z over
 * the non-null points, then projects every point into the client area using those ranges. Finally
 * it joins neighbouring projected points with blue lines. Null cells get no point and no lines.
 */
package com.jalsazo.graph.swt_3dgraph.ui.plot;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.jzy3d.maths.Coord3d;

/**
 * Draws the grid as a wireframe surface: Y runs to the right, Z upwards and X obliquely into the
 * depth, each axis scaled to the range of the points present.
 */
public class Wireframe3DPlot extends Abstract3DPlot {

	private static final int MARGIN = 20;

	/** Share of X added to both screen directions; it sets the oblique angle of the X axis. */
	private static final double DEPTH = 0.5;

	public Wireframe3DPlot(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void draw3D(GC gc, Coord3d[][] coordinateArray) {

		double[] min = { Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE };
		// Starts below any value; Double.MIN_VALUE would be the smallest positive double, not the
		// most negative.
		double[] max = { -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (Coord3d[] row : coordinateArray) {
			for (Coord3d coord3d : row) {
				if (coord3d != null) {
					double[] values = { coord3d.x, coord3d.y, coord3d.z };
					for (int k = 0; k < 3; k++) {
						min[k] = Math.min(min[k], values[k]);
						max[k] = Math.max(max[k], values[k]);
					}
				}
			}
		}

		Rectangle area = getClientArea();
		// Dividing by 1 + DEPTH keeps y + DEPTH * x, at most 1.5 after scaling, within the
		// margins. A width of 1000 gives 960 / 1.5 = 640, so x = y = 1 lands at 20 + 960 = 980.
		double width = (area.width - 2 * MARGIN) / (1 + DEPTH);
		double height = (area.height - 2 * MARGIN) / (1 + DEPTH);

		// Projects every point once; null cells stay null.
		Point[][] points = new Point[coordinateArray.length][];
		for (int i = 0; i < coordinateArray.length; i++) {
			points[i] = new Point[coordinateArray[i].length];
			for (int j = 0; j < coordinateArray[i].length; j++) {
				Coord3d coord3d = coordinateArray[i][j];
				if (coord3d != null) {
					double x = scale(coord3d.x, min[0], max[0]);
					double y = scale(coord3d.y, min[1], max[1]);
					double z = scale(coord3d.z, min[2], max[2]);
					// Screen y grows downwards, so Z and depth are subtracted from the bottom
					// edge.
					points[i][j] = new Point(area.x + MARGIN + (int) ((y + DEPTH * x) * width),
							area.y + area.height - MARGIN - (int) ((z + DEPTH * x) * height));
				}
			}
		}

		// Joins each point to its right neighbour in the row and to the one below it in the column.
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLUE));
		for (int i = 0; i < points.length; i++) {
			for (int j = 0; j < points[i].length; j++) {
				Point point = points[i][j];
				if (point == null) {
					continue;
				}
				if (j + 1 < points[i].length && points[i][j + 1] != null) {
					gc.drawLine(point.x, point.y, points[i][j + 1].x, points[i][j + 1].y);
				}
				if (i + 1 < points.length && points[i + 1][j] != null) {
					gc.drawLine(point.x, point.y, points[i + 1][j].x, points[i + 1][j].y);
				}
			}
		}
	}

	/** Maps value from [min, max] to [0, 1]; a flat range maps to 0. */
	private static double scale(double value, double min, double max) {
		// For example, value 500 in [0, 1000] gives 0.5. A flat axis, such as all Z equal,
		// collapses to the margin instead of dividing by zero.
		return max > min ? (value - min) / (max - min) : 0;
	}
}
