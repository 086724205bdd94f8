/*
 * Builds one shell holding a wireframe plot and the table wired to it, then runs the SWT event
 * loop until the window is closed.
 */
package com.jalsazo.graph.swt_3dgraph.ui;

import com.jalsazo.graph.swt_3dgraph.ui.plot.Abstract3DPlot;
import com.jalsazo.graph.swt_3dgraph.ui.plot.Wireframe3DPlot;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Starts the program: a window with the editable table above the 3D plot of its grid.
 */
public class Sample3DGraph {

	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("3D graph");
		shell.setLayout(new GridLayout());

		// The plot comes first, since the table hands it the grid at the end of its constructor.
		Abstract3DPlot plot3D = new Wireframe3DPlot(shell, SWT.BORDER);
		GridData plotLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// This is only a preferred height; the plot grabs all extra space both ways, while the
		// table grabs only width.
		plotLayoutData.heightHint = 400;
		plot3D.setLayoutData(plotLayoutData);

		Sample3DTable sample3DTable = new Sample3DTable(shell, SWT.NONE, plot3D);
		sample3DTable.getTableViewer().getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Created after the plot, the table would come second in the grid layout; moving it above
		// puts it on top.
		sample3DTable.getTableViewer().getTable().moveAbove(plot3D);

		shell.pack();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}
}
