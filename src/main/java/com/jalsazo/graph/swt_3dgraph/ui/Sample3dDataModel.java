/*
 * Plain bean of twelve string properties, read and written by the table's label and editing code.
 * Text is stored as entered, so a typed 42 stays 42, while default cells hold formatted text such
 * as 2.00. Turning the text into numbers is left to Sample3DTable.
 */
package com.jalsazo.graph.swt_3dgraph.ui;

/**
 * One row of Sample3DTable: Imin labels the row, Mn holds its X value and Y1..Y10 its ten Z
 * values, or the Y axis values in the header row. Every value is kept as the text shown.
 */
public class Sample3dDataModel {

	private String imin;

	/**
	 * Row k of the list becomes coordinate row k-1, with this value as X; the default row 2 has X
	 * 500.
	 */
	private String mn;

	/**
	 * Edited in table column 2; becomes Z of coordinate column 0.
	 */
	private String y1;

	private String y2;

	private String y3;

	private String y4;

	private String y5;

	private String y6;

	private String y7;

	private String y8;

	private String y9;

	private String y10;

	public String getImin() {
		return imin;
	}

	public void setImin(String imin) {
		this.imin = imin;
	}

	public String getMn() {
		return mn;
	}

	public void setMn(String mn) {
		this.mn = mn;
	}

	public String getY1() {
		return y1;
	}

	public void setY1(String y1) {
		this.y1 = y1;
	}

	public String getY2() {
		return y2;
	}

	public void setY2(String y2) {
		this.y2 = y2;
	}

	public String getY3() {
		return y3;
	}

	public void setY3(String y3) {
		this.y3 = y3;
	}

	public String getY4() {
		return y4;
	}

	public void setY4(String y4) {
		this.y4 = y4;
	}

	public String getY5() {
		return y5;
	}

	public void setY5(String y5) {
		this.y5 = y5;
	}

	public String getY6() {
		return y6;
	}

	public void setY6(String y6) {
		this.y6 = y6;
	}

	public String getY7() {
		return y7;
	}

	public void setY7(String y7) {
		this.y7 = y7;
	}

	public String getY8() {
		return y8;
	}

	public void setY8(String y8) {
		this.y8 = y8;
	}

	public String getY9() {
		return y9;
	}

	public void setY9(String y9) {
		this.y9 = y9;
	}

	public String getY10() {
		return y10;
	}

	public void setY10(String y10) {
		this.y10 = y10;
	}
}
