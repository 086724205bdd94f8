/*
 * Holds a shared grid of points and repaints through one paint listener, which hands the paint GC
 * and the grid to draw3D. Nothing is drawn until addCoordinateArray is first called.
 */
package com.jalsazo.graph.swt_3dgraph.ui.plot;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.jzy3d.maths.Coord3d;

/**
 * Canvas that plots a grid of (X, Y, Z) points. Subclasses draw it in draw3D on every paint.
 */
public abstract class Abstract3DPlot extends Canvas {

	private Coord3d[][] coordinateArray;

	public Abstract3DPlot(Composite parent, int style) {
		// Double buffering keeps the full repaint after every edit from flickering.
		super(parent, style | SWT.DOUBLE_BUFFERED);
		addPaintListener(e -> {
			if (coordinateArray != null) {
				draw3D(e.gc, coordinateArray);
			}
		});
	}

	/**
	 * Keeps the array itself, not a copy, so later changes to it show on the next paint, and
	 * repaints.
	 */
	public void addCoordinateArray(Coord3d[][] coordinateArray) {
		this.coordinateArray = coordinateArray;
		redraw();
	}

	/**
	 * Returns the held array itself.
	 */
	public Coord3d[][] getCoordinateArray() {
		return coordinateArray;
	}

	/**
	 * Draws the grid; cells may be null and are then skipped.
	 */
	protected abstract void draw3D(GC gc, Coord3d[][] coordinateArray);
}
