/*
 * Callback that receives the course tree node picked from a filter list, together with its
 * position.
 */
package com.elnelin.sheikhsouklearn.interfaces;

import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;

public interface OnClickAdapter {
	void clickedFilterItem(CourseTree courseTree, int position);
}
