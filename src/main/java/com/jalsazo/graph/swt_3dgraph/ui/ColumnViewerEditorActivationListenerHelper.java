/*
 * Reacts to the viewer's cell editor lifecycle and acts only once an editor closes with a save. It
 * then asks Sample3DTable to rebuild its coordinate array from the row models, and then to rebuild
 * the plot. The other three callbacks are empty because the JFace base class declares them
 * abstract.
 */
package com.jalsazo.graph.swt_3dgraph.ui;

import java.text.ParseException;

import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationListener;
import org.eclipse.jface.viewers.ColumnViewerEditorDeactivationEvent;

/**
 * After each saved cell edit, rebuilds the table's coordinates from its rows into the same array
 * and hands them to the plot again.
 */
public class ColumnViewerEditorActivationListenerHelper extends ColumnViewerEditorActivationListener {

	/**
	 * Owner of the rows, the coordinate array and the plot; this listener holds no state of its
	 * own.
	 */
	private final Sample3DTable sample3DTable;

	public ColumnViewerEditorActivationListenerHelper(Sample3DTable sample3DTable) {
		this.sample3DTable = sample3DTable;
	}

	@Override
	public void beforeEditorActivated(ColumnViewerEditorActivationEvent event) {
	}

	@Override
	public void afterEditorActivated(ColumnViewerEditorActivationEvent event) {
	}

	@Override
	public void beforeEditorDeactivated(ColumnViewerEditorDeactivationEvent event) {
	}

	@Override
	public void afterEditorDeactivated(ColumnViewerEditorDeactivationEvent event) {
		// A cancelled editor, as when the window closes during an edit, changed no row.
		if (event.eventType != ColumnViewerEditorDeactivationEvent.EDITOR_SAVED) {
			return;
		}
		try {
			sample3DTable.createCoord3DArr(sample3DTable.getTabledataModelList());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		sample3DTable.build3DPlot();
	}
}
