/*
 * Gives each numeric column one TextCellEditor, made on the viewer's table and returned for every
 * row, and lets every cell be edited. Subclasses use validateInput to refuse text that
 * Sample3DTable.formatValue cannot read before it reaches the model.
 */
package com.jalsazo.graph.swt_3dgraph.ui;

import java.text.ParseException;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

/**
 * Editing support of one numeric column: every cell is edited as text. Subclasses read and write
 * the model in getValue and setValue.
 */
public abstract class EditingSupportHelper extends EditingSupport {

	private final CellEditor cellEditor;

	public EditingSupportHelper(TableViewer tableViewer) {
		super(tableViewer);
		this.cellEditor = new TextCellEditor(tableViewer.getTable());
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return cellEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	/**
	 * True when Sample3DTable.formatValue can read a number from the value; false for empty or
	 * non-numeric text, which setValue then drops.
	 */
	protected boolean validateInput(Object value) {
		try {
			// Only the ParseException matters; the parsed number is thrown away, so this check
			// never changes the value.
			Sample3DTable.formatValue(String.valueOf(value));
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
