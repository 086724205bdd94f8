/*
 * Each test builds a shell holding a Wireframe3DPlot and the table, and drives the table through
 * its real cell editors. Edits go through enter, which opens an editor, types into it and applies
 * it. The checks thus cover the path from cell text through the row model and coordinate array to
 * the plot.
 */
package com.jalsazo.graph.swt_3dgraph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalsazo.graph.swt_3dgraph.ui.plot.Wireframe3DPlot;

import java.text.ParseException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.jzy3d.maths.Coord3d;

/**
 * Runs the table with the program's plot in a shell, as Sample3DGraph joins them.
 */
public class Sample3DTableTest {

	private Shell shell;

	private Wireframe3DPlot plot3D;

	private Sample3DTable sample3DTable;

	@Before
	public void setUp() {
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		plot3D = new Wireframe3DPlot(shell, SWT.NONE);
		sample3DTable = new Sample3DTable(shell, SWT.NONE, plot3D);
		shell.setSize(1000, 500);
		shell.open();
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	@Test
	public void startHandsTheDefaultGridToThePlot() {
		Coord3d[][] coor3dArr = plot3D.getCoordinateArray();
		// The plot holds the table's array itself, not a copy.
		assertSame(sample3DTable.getCoor3dArr(), coor3dArr);
		// Array row 1 is list row 2, with X 500; column 1 has Y 2000 and default Z 0.
		assertPoint(coor3dArr[1][1], 500, 2000, 0);
		assertPoint(coor3dArr[0][9], 0, 18000, 10);
	}

	@Test
	public void editedCellReachesModelArrayAndPlot() {
		Sample3dDataModel rowX2 = sample3DTable.getTabledataModelList().get(2);
		// Table column 2 is Y1, which is coordinate column 0, whose Y is 0.
		enter(rowX2, 2, "42");
		assertEquals("42", rowX2.getY1());
		assertPoint(sample3DTable.getCoor3dArr()[1][0], 500, 0, 42);
		// Rebuilding after the edit refills the same array, so the plot needs no new one.
		assertSame(sample3DTable.getCoor3dArr(), plot3D.getCoordinateArray());
	}

	@Test
	public void refusedInputKeepsTheOldValue() {
		Sample3dDataModel rowX1 = sample3DTable.getTabledataModelList().get(1);
		// Non-numeric and empty text are both refused, so the model keeps 2.00 and the point keeps
		// Z 2.
		for (String input : new String[] { "abc", "" }) {
			enter(rowX1, 3, input);
			assertEquals("2.00", rowX1.getY2());
			assertPoint(sample3DTable.getCoor3dArr()[0][1], 0, 2000, 2);
		}
	}

	@Test
	public void formatValueReadsTheLeadingNumberAndRefusesEmptyText() throws ParseException {
		// Only the leading number is read, so trailing letters pass.
		assertEquals(12, Sample3DTable.formatValue("12abc"), 0);
		assertThrows(ParseException.class, () -> Sample3DTable.formatValue(""));
	}

	@Test
	public void plotPaintsAGridWithNullCells() {
		Coord3d[][] coor3dArr = sample3DTable.getCoor3dArr();
		// Every pass of draw3D must skip these null cells, including the line joins.
		coor3dArr[0][0] = null;
		coor3dArr[5][5] = null;
		Image image = new Image(shell.getDisplay(), 1000, 500);
		GC gc = new GC(image);
		Event event = new Event();
		event.gc = gc;
		// Sends a paint event straight to the plot's paint listener, which draws into the image
		// through event.gc instead of onto the screen.
		plot3D.notifyListeners(SWT.Paint, event);
		gc.dispose();
		ImageData imageData = image.getImageData();
		image.dispose();
		boolean drawn = false;
		for (int x = 0; x < imageData.width && !drawn; x++) {
			for (int y = 0; y < imageData.height && !drawn; y++) {
				RGB rgb = imageData.palette.getRGB(imageData.getPixel(x, y));
				// Matches the blue of the wireframe lines, not a white or black background.
				drawn = rgb.blue > 200 && rgb.red < 100;
			}
		}
		assertTrue("no line drawn", drawn);
	}

	/** Opens the cell's editor, types the input and applies it as Return does. */
	private void enter(Sample3dDataModel element, int column, String input) {
		sample3DTable.getTableViewer().editElement(element, column);
		for (Control control : sample3DTable.getTableViewer().getTable().getChildren()) {
			// The visible Text child is the control of the open TextCellEditor.
			if (control instanceof Text && control.isVisible()) {
				((Text) control).setText(input);
				// A single-line Text reports Return as its default selection.
				control.notifyListeners(SWT.DefaultSelection, new Event());
				return;
			}
		}
		throw new AssertionError("no cell editor open");
	}

	private static void assertPoint(Coord3d coord3d, double x, double y, double z) {
		assertEquals(x, coord3d.x, 0);
		assertEquals(y, coord3d.y, 0);
		assertEquals(z, coord3d.z, 0);
	}
}
