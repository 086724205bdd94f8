/*
 * Shows a grid of numbers in an editable JFace table and turns it into a ten by ten array of jzy3d
 * points for a 3D plot. The constructor creates the viewer and stores the plot, then initUI builds
 * eleven row models, fills coor3dArr from them, adds a read-only label column, an Hm column and
 * ten Y columns, and ends by handing coor3dArr to the plot. Row 0 of the table supplies Y
 * coordinates, and each later row supplies one X coordinate (its Hm value) and ten Z values. Cell
 * edits write text back into the same model objects that createCoord3DArr reads, and the same
 * array object is given to the plot and returned by getCoor3dArr.
 */
package com.jalsazo.graph.swt_3dgraph.ui;

import com.jalsazo.graph.swt_3dgraph.ui.plot.Abstract3DPlot;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.jzy3d.maths.Coord3d;

public class Sample3DTable {

	/**
	 * The SWT table under tableViewer, assigned in initUI and used there to turn on grid lines and
	 * column headers.
	 */
	private Table table;

	/**
	 * One listener instance, built with a reference back to this object and registered with the
	 * viewer's column editor after each editable column is added.
	 */
	private ColumnViewerEditorActivationListenerHelper columnViewerEditorActivationListener;

	/**
	 * Ten rows, one per table row 1 to 10, by ten columns, one per Y1 to Y10. The array is
	 * allocated once and createCoord3DArr overwrites its cells, so any holder of this reference
	 * sees the new points; until the first fill every cell is null.
	 */
	private Coord3d[][] coor3dArr = new Coord3d[10][10];

	/**
	 * The eleven row models, also set as the viewer's input, so edits made in the table are stored
	 * in these very objects.
	 */
	private List<Sample3dDataModel> tabledataModelList;

	/**
	 * Created in the constructor with multi-row selection, both scroll bars, a border and
	 * whole-row selection.
	 */
	private final TableViewer tableViewer;
	
	/**
	 * Receives coor3dArr in build3DPlot.
	 */
	private Abstract3DPlot plot3D;

	/**
	 * The viewer and plot3D must both be assigned before initUI runs, because initUI ends by
	 * calling build3DPlot, which reads plot3D; swapping the order would pass the array to a null
	 * plot.
	 */
	public Sample3DTable(Composite parent, int style, Abstract3DPlot plot3D) {
		
		this.tableViewer = new TableViewer(parent,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		this.plot3D=plot3D;
		initUI(parent, style);
	}

	private void initUI(Composite parent, int style) {

		// Created before any column so that the single instance can be registered after each
		// editable column below.
		columnViewerEditorActivationListener = new ColumnViewerEditorActivationListenerHelper(this);

		// The list is generated, and coor3dArr is filled from it, before any column exists; the
		// viewer only receives the list as input at the end of this method.
		tabledataModelList = generateTabledataModelList();

		table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// First column shows the row label; it gets no editing support, so its cells cannot be
		// edited.
		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getImin();
				}
				// Any element that is not a row model renders as an empty cell here and in every
				// other column.
				return "";
			}
		});

		TableColumn tblclmnRmin = tableViewerColumn.getColumn();
		// Only this first column is made movable, so the user can drag it to another position.
		tblclmnRmin.setMoveable(true);
		tblclmnRmin.setWidth(53);
		tblclmnRmin.setText("r/min");

		// Hm column edits Mn of a row, which createCoord3DArr uses as the X coordinate of all ten
		// points of that row. Mn of row 0 is shown and editable but never read for the plot.
		TableViewerColumn tableViewerColumn_1 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_1.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getMn();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				// validateInput is inherited from EditingSupportHelper; when it rejects the value
				// the method returns before the model changes, so the cell keeps its old text.
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					// The value is stored as text; refresh then makes every label provider read
					// the models again, so the new text appears in the cell.
					sample3dDataModel.setMn(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		// Label and editor read the same getter, so the text shown in the cell is the text the
		// editor opens with.
		tableViewerColumn_1.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getMn();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn = tableViewerColumn_1.getColumn();
		tblclmnNewColumn.setWidth(64);
		tblclmnNewColumn.setText("Hm");

		// Edit activation events of the viewer's column editor go to the shared listener; the same
		// call follows each editable column below.
		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		// Y1 to Y10 columns all follow the Hm pattern: in row 0 the cell holds the Y coordinate
		// used for that whole column, in rows 1 to 10 it holds the Z value of one point.
		TableViewerColumn tableViewerColumn_2 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_2.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY1();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY1(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_2.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY1();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_1 = tableViewerColumn_2.getColumn();
		tblclmnNewColumn_1.setWidth(66);
		tblclmnNewColumn_1.setText("Y1");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_3 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_3.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			public Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY2();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY2(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_3.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY2();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_2 = tableViewerColumn_3.getColumn();
		tblclmnNewColumn_2.setWidth(70);
		tblclmnNewColumn_2.setText("Y2");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_4 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_4.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY3();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY3(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_4.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY3();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_3 = tableViewerColumn_4.getColumn();
		tblclmnNewColumn_3.setWidth(74);
		tblclmnNewColumn_3.setText("Y3");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_5 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_5.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY4();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY4(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_5.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY4();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_4 = tableViewerColumn_5.getColumn();
		tblclmnNewColumn_4.setWidth(84);
		tblclmnNewColumn_4.setText("Y4");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_6 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_6.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY5();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY5(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_6.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY5();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_5 = tableViewerColumn_6.getColumn();
		tblclmnNewColumn_5.setWidth(72);
		tblclmnNewColumn_5.setText("Y5");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_7 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_7.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY6();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY6(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_7.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY6();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_6 = tableViewerColumn_7.getColumn();
		tblclmnNewColumn_6.setWidth(75);
		tblclmnNewColumn_6.setText("Y6");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_8 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_8.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY7();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY7(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_8.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY7();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_7 = tableViewerColumn_8.getColumn();
		tblclmnNewColumn_7.setWidth(70);
		tblclmnNewColumn_7.setText("Y7");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_9 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_9.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY8();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY8(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_9.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY8();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_8 = tableViewerColumn_9.getColumn();
		tblclmnNewColumn_8.setWidth(68);
		tblclmnNewColumn_8.setText("Y8");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_10 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_10.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY9();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY9(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_10.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY9();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_9 = tableViewerColumn_10.getColumn();
		tblclmnNewColumn_9.setWidth(74);
		tblclmnNewColumn_9.setText("Y9");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		TableViewerColumn tableViewerColumn_11 = new TableViewerColumn(tableViewer, SWT.NONE);
		tableViewerColumn_11.setEditingSupport(new EditingSupportHelper(tableViewer) {
			@Override
			protected Object getValue(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY10();
				}
				return "";
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (!(validateInput(value))) {
					return;
				}
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					sample3dDataModel.setY10(String.valueOf(value));
					tableViewer.refresh();
				}
			}
		});

		tableViewerColumn_11.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof Sample3dDataModel) {
					Sample3dDataModel sample3dDataModel = (Sample3dDataModel) element;
					return sample3dDataModel.getY10();
				}
				return "";
			}
		});

		TableColumn tblclmnNewColumn_10 = tableViewerColumn_11.getColumn();
		tblclmnNewColumn_10.setWidth(62);
		tblclmnNewColumn_10.setText("Y10");

		tableViewer.getColumnViewerEditor().addEditorActivationListener(columnViewerEditorActivationListener);

		// ArrayContentProvider makes one table row per list element, in list order, so list index
		// 0 is the top row and the header for the plot.
		tableViewer.setContentProvider(new ArrayContentProvider());

		// setInput needs the content provider set first; with eleven models the table shows eleven
		// rows.
		tableViewer.setInput(tabledataModelList);

		// coor3dArr was already filled while the list was generated, so the plot receives computed
		// points unless parsing failed there.
		build3DPlot();
	}

	/**
	 * Builds the starting grid: row 0 holds Y values 0 to 18000 in steps of 2000, row 1 has Hm 0.0
	 * and values 1 to 10, and rows 2 to 10 have Hm 500 to 2100 in steps of 200 with every value at
	 * 0.00.
	 */
	private List<Sample3dDataModel> generateTabledataModelList() {

		List<Sample3dDataModel> sample3dDataModelList = new ArrayList<>();

		// Eleven rows match coor3dArr: one header row plus ten data rows fill its ten rows
		// exactly.
		for (int i = 0; i < 11; i++) {

			Sample3dDataModel sample3dDataModel = new Sample3dDataModel();
			// Every row starts with all ten values at 0.00; the switch below overrides only what
			// differs per row.
			sample3dDataModel.setY1("0.00");
			sample3dDataModel.setY2("0.00");
			sample3dDataModel.setY3("0.00");
			sample3dDataModel.setY4("0.00");
			sample3dDataModel.setY5("0.00");
			sample3dDataModel.setY6("0.00");
			sample3dDataModel.setY7("0.00");
			sample3dDataModel.setY8("0.00");
			sample3dDataModel.setY9("0.00");
			sample3dDataModel.setY10("0.00");

			switch (i) {
			case 0:
				sample3dDataModel.setImin("rpm");
				// createCoord3DArr never reads Mn of row 0, so this blank cell does not enter the
				// plot.
				sample3dDataModel.setMn("");
				sample3dDataModel.setY1("0.0");
				sample3dDataModel.setY2("2000.00");
				sample3dDataModel.setY3("4000.00");
				sample3dDataModel.setY4("6000.00");
				sample3dDataModel.setY5("8000.00");
				sample3dDataModel.setY6("10000.00");
				sample3dDataModel.setY7("12000.00");
				sample3dDataModel.setY8("14000.00");
				sample3dDataModel.setY9("16000.00");
				sample3dDataModel.setY10("18000.00");
				break;
			// Row 1 is the only data row with nonzero Z values, one through ten across the
			// columns.
			case 1:
				sample3dDataModel.setImin("X1");
				sample3dDataModel.setMn("0.0");
				sample3dDataModel.setY1("1.00");
				sample3dDataModel.setY2("2.00");
				sample3dDataModel.setY3("3.00");
				sample3dDataModel.setY4("4.00");
				sample3dDataModel.setY5("5.00");
				sample3dDataModel.setY6("6.00");
				sample3dDataModel.setY7("7.00");
				sample3dDataModel.setY8("8.00");
				sample3dDataModel.setY9("9.00");
				sample3dDataModel.setY10("10.00");
				break;
			// Rows 2 to 10 set only the label and Mn, keeping the 0.00 values set above.
			case 2:
				sample3dDataModel.setImin("X2");
				sample3dDataModel.setMn("500");
				sample3dDataModel.setY1("0.00");
				break;
			case 3:
				sample3dDataModel.setImin("X3");
				sample3dDataModel.setMn("700");
				break;
			case 4:
				sample3dDataModel.setImin("X4");
				sample3dDataModel.setMn("900");
				break;
			case 5:
				sample3dDataModel.setImin("X5");
				sample3dDataModel.setMn("1100");
				break;
			case 6:
				sample3dDataModel.setImin("X6");
				sample3dDataModel.setMn("1300");
				break;
			case 7:
				sample3dDataModel.setImin("X7");
				sample3dDataModel.setMn("1500");
				break;
			case 8:
				sample3dDataModel.setImin("X8");
				sample3dDataModel.setMn("1700");
				break;
			case 9:
				sample3dDataModel.setImin("X9");
				sample3dDataModel.setMn("1900");
				break;
			case 10:
				sample3dDataModel.setImin("X10");
				sample3dDataModel.setMn("2100");
				break;
			// Not reached, since i runs only from 0 to 10.
			default:
				break;
			}

			sample3dDataModelList.add(sample3dDataModel);
		}

		// A parse failure is printed and swallowed, so the list is still returned and the table
		// still shows; cells written before the failing value hold new points, and the rest keep
		// what they held, which on this first run is null.
		try {
			createCoord3DArr(sample3dDataModelList);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return sample3dDataModelList;
	}

	// Row 0 holds the Y axis values; every further row gives X (Mn) and the Z values per column.
	void createCoord3DArr(List<Sample3dDataModel> sample3dDataModelList)
			throws NumberFormatException, ParseException {

		// With one row or none there is no data row, so the array is left untouched and every cell
		// stays null. This runs while the initial list is generated and again after each cell edit,
		// through ColumnViewerEditorActivationListenerHelper, always into the same coor3dArr.
		if (sample3dDataModelList.size() > 1) {
			// Read once; its Y1 to Y10 give the Y coordinate of column 0 to 9 for every data row.
			Sample3dDataModel sample3dDataModelYHeader = sample3dDataModelList.get(0);

			// Data row i fills array row i - 1, so the list may hold at most eleven rows; a
			// twelfth would index past the ten rows of coor3dArr and throw
			// ArrayIndexOutOfBoundsException.
			for (int i = 1; i < sample3dDataModelList.size(); i++) {

				Sample3dDataModel sample3dDataModel = sample3dDataModelList.get(i);

				// Each point is (Mn of this row, header value of the column, this row's value of
				// the column). Example: row 1 with Mn 0.0, Y1 1.00 and header Y1 0.0 gives
				// coor3dArr[0][0] = (0, 0, 1); row 3 with Mn 700 and Y3 0.00 under header Y3 4000
				// gives coor3dArr[2][2] = (700, 4000, 0).
				coor3dArr[i - 1][0] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY1()),
						 formatValue(sample3dDataModel.getY1()));
				
				coor3dArr[i - 1][1] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY2()),
						 formatValue(sample3dDataModel.getY2()));
				
				coor3dArr[i - 1][2] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY3()),
						 formatValue(sample3dDataModel.getY3()));
				
				coor3dArr[i - 1][3] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY4()),
						 formatValue(sample3dDataModel.getY4()));
				
				coor3dArr[i - 1][4] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY5()),
						 formatValue(sample3dDataModel.getY5()));
				
				coor3dArr[i - 1][5] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY6()),
						 formatValue(sample3dDataModel.getY6()));
				
				coor3dArr[i - 1][6] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY7()),
						 formatValue(sample3dDataModel.getY7()));
				
				coor3dArr[i - 1][7] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY8()),
						 formatValue(sample3dDataModel.getY8()));
				
				coor3dArr[i - 1][8] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY9()),
						 formatValue(sample3dDataModel.getY9()));
				
				// Column 9 pairs Y10 of the header with Y10 of the row; an exception from any
				// formatValue call stops the loop, leaving later cells as they were.
				coor3dArr[i - 1][9] = new Coord3d(formatValue(sample3dDataModel.getMn()),
						 formatValue(sample3dDataModelYHeader.getY10()),
						 formatValue(sample3dDataModel.getY10()));
			}
		}
	}

	/**
	 * Returns the field itself, so callers see every later rebuild of the points.
	 */
	public Coord3d[][] getCoor3dArr() {
		return coor3dArr;
	}

	/**
	 * Callers can use this to refresh the table or reach its column editor.
	 */
	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Returns the same list that is the viewer's input; changes made through it show in the table
	 * after a viewer refresh.
	 */
	public List<Sample3dDataModel> getTabledataModelList() {
		return tabledataModelList;
	}

	
	/**
	 * Passes the current coor3dArr object, with whatever points it holds now, to the plot; it is
	 * public so the plot can be fed again after the array is rebuilt.
	 */
	public void build3DPlot() {
		
        plot3D.addCoordinateArray(coor3dArr);

	}

	
	/**
	 * Returns the plot given to the constructor.
	 */
	public Abstract3DPlot getPlot3D() {
		return plot3D;
	}

	/**
	 * Parses with a new DecimalFormat for the default locale, so the decimal separator follows
	 * that locale, and with grouping off a grouping character ends the number. Parsing takes the
	 * longest numeric prefix and ignores trailing text, so "12.5abc" gives 12.5 where the
	 * separator is a dot; text with no leading number throws ParseException. parse may return a
	 * Long or a Double, which doubleValue turns into one double, e.g. "500" gives 500.0.
	 */
	public static Double formatValue(String value) throws ParseException {
	    DecimalFormat df = new DecimalFormat();
	    df.setGroupingUsed(false);
	    return df.parse(value).doubleValue();
	}
	
}
